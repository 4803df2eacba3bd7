/*
 * Answers each engine request from the system with a new WallpaperEngine, passing this service as
 * both service and context.
 */
package wallpaper;

import android.service.wallpaper.WallpaperService;

public class MyWallpaperService extends WallpaperService {

    /*
     * (non-Javadoc)
     * 
     * @see android.service.wallpaper.WallpaperService#onCreateEngine()
     */
    @Override
    public Engine onCreateEngine() {
	return new WallpaperEngine(this, this);
    }

}
