package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import com.android.internal.view.BaseSurfaceHolder;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The wallpaper as the system starts it: the service makes the engine, which plays the frames. */
@RunWith(RobolectricTestRunner.class)
public class MyWallpaperServiceTest {
    /**
     * Each draw's description names its source rectangle: 18 x 32 for portrait frames, 32 x 18 for
     * landscape.
     */
    private static final String PORTRAIT = "taken from Rect(0, 0 - 18, 32)";
    private static final String LANDSCAPE = "taken from Rect(0, 0 - 32, 18)";

    private WallpaperEngine engine;
    private Canvas canvas;

    @Test
    public void playsTheFrameListOfTheOrientationWhileVisible() throws Exception {
        engine = (WallpaperEngine) Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        // Shown before the surface may be drawn on: the engine draws nothing and does not fail.
        engine.onVisibilityChanged(true);
        advanceFrames(1);
        // The host's part: a surface of 100 x 200 that may be drawn on.
        Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        drawingAllowed.setAccessible(true);
        drawingAllowed.setBoolean(engine, true);
        SurfaceHolder holder = engine.getSurfaceHolder();
        Field surfaceFrame = BaseSurfaceHolder.class.getDeclaredField("mSurfaceFrame");
        surfaceFrame.setAccessible(true);
        ((Rect) surfaceFrame.get(holder)).set(0, 0, 100, 200);
        // Later assertions read draws from this canvas, so the engine's locks must return the same
        // one.
        canvas = holder.lockCanvas();
        holder.unlockCanvasAndPost(canvas);

        engine.onVisibilityChanged(true);
        // Becoming visible on a drawable surface draws frame one at once, scaled to 100 x 200.
        assertDrawn(1, 0x7f020006, "height=200 and width=100 " + PORTRAIT);

        // The portrait list holds 60 frames: after 59 steps the 60th shows, and the next wraps to
        // the first.
        advanceFrames(59);
        assertDrawn(60, 0x7f020078, PORTRAIT);
        advanceFrames(1);
        assertDrawn(61, 0x7f020006, PORTRAIT);

        RuntimeEnvironment.setQualifiers("land");
        // The new orientation redraws at once from the landscape list.
        engine.onSurfaceChanged(holder, 0, 200, 100);
        assertDrawn(62, 0x7f020002, LANDSCAPE);
        advanceFrames(1);
        assertDrawn(63, 0x7f020003, LANDSCAPE);

        engine.onVisibilityChanged(false);
        // While hidden no frames are scheduled, so the count stays at 63.
        advanceFrames(10);
        assertDrawn(63, 0x7f020003, LANDSCAPE);

        engine.onVisibilityChanged(true);
        // Showing again draws one frame at once (64); after the surface is gone no more follow.
        engine.onSurfaceDestroyed(holder);
        advanceFrames(10);
        assertDrawn(64, 0x7f020004, LANDSCAPE);
    }

    private static void advanceFrames(int frames) {
        // Assumes the engine schedules one frame every 70 ms, so 3 frames idle 210 ms.
        ShadowLooper.idleMainLooper(70L * frames, TimeUnit.MILLISECONDS);
    }

    /** Checks how many frames the surface got, which frame the last was, and how it was drawn. */
    private void assertDrawn(int frames, int resourceId, String how) throws Exception {
        // The shadow canvas gives one line per draw, so the line count is the frame count.
        String[] draws = shadowOf(canvas).getDescription().split("\n");
        assertEquals(frames, draws.length);
        assertTrue(draws[frames - 1], draws[frames - 1].contains(how));
        // Every frame has its own colour: the engine's last bitmap tells which frame was drawn.
        Field last = WallpaperEngine.class.getDeclaredField("bitmap");
        last.setAccessible(true);
        Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resourceId);
        // Frames differ by their first pixel, so matching it identifies the resource.
        assertEquals(expected.getPixel(0, 0), ((Bitmap) last.get(engine)).getPixel(0, 0));
    }
}
