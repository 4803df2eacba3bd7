package wallpaper;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen helpers for the wallpaper engine.
 */
final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * True when the context's current configuration is portrait.
     */
    static boolean isPortrait(Context context) {
        // Undefined or square orientations give false, like landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
