/*
 * Calls update() on its WallpaperEngine, so posting it to a Handler draws the next frame.
 */
package wallpaper;

class UpdateRunnable implements Runnable {
    final WallpaperEngine engine;

    UpdateRunnable(WallpaperEngine we) {
        engine = we;
    }

    public void run() {
	engine.update();
	
    }
}
