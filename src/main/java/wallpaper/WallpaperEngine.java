/*
 * Plays an animated live wallpaper by drawing one drawable frame per tick. Construction parses two
 * comma-separated hex ID strings into portrait and landscape lists. update() draws the next frame
 * from the list matching the current orientation. While the wallpaper is visible, it re-posts
 * itself through the Handler and UpdateRunnable about 70 ms after it started. Surface changes
 * re-read the orientation and draw at once, while losing visibility or the surface removes the
 * pending tick. Decoding tries to reuse the previous frame's bitmap memory.
 */
package wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;

class WallpaperEngine extends WallpaperService.Engine {
    /**
     * 竖屏(resString_p)与横屏(resString_l)壁纸帧的资源ID，逗号分隔的十六进制值，按顺序循环播放。
     */
    private String resString_p = "0x7f020006,0x7f020007,0x7f020008,0x7f020009,0x7f02000a,0x7f020042,0x7f020043,0x7f020044,0x7f020045,0x7f020046,0x7f020047,0x7f020048,0x7f020049,0x7f02004a,0x7f02004b,0x7f02004c,0x7f02004d,0x7f02004e,0x7f02004f,0x7f020050,0x7f020051,0x7f020052,0x7f020053,0x7f020054,0x7f020055,0x7f020056,0x7f020057,0x7f020058,0x7f020059,0x7f02005a,0x7f02005b,0x7f02005c,0x7f02005d,0x7f02005e,0x7f02005f,0x7f020060,0x7f020061,0x7f020062,0x7f020063,0x7f020064,0x7f020065,0x7f020066,0x7f020067,0x7f020068,0x7f020069,0x7f02006a,0x7f02006b,0x7f02006c,0x7f02006d,0x7f02006e,0x7f02006f,0x7f020070,0x7f020071,0x7f020072,0x7f020073,0x7f020074,0x7f020075,0x7f020076,0x7f020077,0x7f020078";
    private String resString_l = "0x7f020001,0x7f020002,0x7f020003,0x7f020004,0x7f020005,0x7f02000b,0x7f02000c,0x7f02000d,0x7f02000e,0x7f02000f,0x7f020010,0x7f020011,0x7f020012,0x7f020013,0x7f020014,0x7f020015,0x7f020016,0x7f020017,0x7f020018,0x7f020019,0x7f02001a,0x7f02001b,0x7f02001c,0x7f02001d,0x7f02001e,0x7f02001f,0x7f020020,0x7f020021,0x7f020022,0x7f020023,0x7f020024,0x7f020025,0x7f020026,0x7f020027,0x7f020028,0x7f020029,0x7f02002a,0x7f02002b,0x7f02002c,0x7f02002d,0x7f02002e,0x7f02002f,0x7f020030,0x7f020031,0x7f020032,0x7f020033,0x7f020034,0x7f020035,0x7f020036,0x7f020037,0x7f020038,0x7f020039,0x7f02003a,0x7f02003b,0x7f02003c,0x7f02003d,0x7f02003e,0x7f02003f,0x7f020040,0x7f020041";
    private Handler changeeImageHandler;
    private Context context;
    private ArrayList<Integer> resIdList_p;
    private ArrayList<Integer> resIdList_l;
    private Runnable changeImageRunnable;
    private long endTime;
    private MyWallpaperService wallpaperService;
    private long startTime;
    private int currentImageIndex;
    private Bitmap bitmap;
    private boolean isOldSdk;
    private boolean isPortait;
    // 根据壁纸是否可见来控制动画的执行：不可见时不执行动画，主要是为了节省系统资源
    private boolean isVisible;

    /**
     * Engine is an inner class of WallpaperService, so the qualified wallpaperService.super() call
     * is needed. ct serves only as the context for orientation checks, and MyWallpaperService
     * passes the same object for both.
     */
    public WallpaperEngine(MyWallpaperService wallpaperService, MyWallpaperService ct) {
        wallpaperService.super();
        this.wallpaperService = wallpaperService;
        this.context = ct;
        this.init();
    }

    /**
     * Drops the first two characters and parses the rest in base 16. For example, "0x7f020006"
     * becomes "7f020006", which is 2130837510. Malformed text throws NumberFormatException, and so
     * does any value of 0x80000000 or more, since it overflows int.
     */
    private int hexStringToInt(String str) {
        return Integer.valueOf(str.substring(2), 16);
    }

    private void init() {

        currentImageIndex = 0;
        isOldSdk = false;
        // Below Honeycomb (API 11), drawImage recycles and clears the previous bitmap before each
        // decode instead of offering it for reuse.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            isOldSdk = true;
        }
        // new Handler() binds to the looper of the constructing thread, so every frame is drawn on
        // that thread.
        changeeImageHandler = new Handler();
        changeImageRunnable = new UpdateRunnable(this);
        isPortait = ScreenUtils.isPortrait(context);

        this.initResIdLists();
    }

    private void initResIdLists() {
        int i;
        resIdList_p = new ArrayList<Integer>();
        // Both strings hold 60 IDs, so at about 70 ms per frame one full loop lasts about 4.2
        // seconds.
        String[] resoures_p = this.resString_p.split(",");
        String[] resoures_l = this.resString_l.split(",");

        for (i = 0; i < resoures_p.length; i++) {
            resIdList_p.add(hexStringToInt(resoures_p[i]));
        }

        resIdList_l = new ArrayList<Integer>();
        for (i = 0; i < resoures_l.length; i++) {
            resIdList_l.add(hexStringToInt(resoures_l[i]));
        }
    }

    final void update() {
    	// Timing the draw lets the delay below subtract its cost, keeping frame starts about 70 ms
    	// apart.
    	startTime = SystemClock.elapsedRealtime();
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        Rect surfaceFrame = holder.getSurfaceFrame(); 
        int width = surfaceFrame.width();
        int height = surfaceFrame.height();
        
        // The canvas is null until the surface may be drawn on; the frame is then skipped.
        if (canvas != null) {
            this.drawImage(canvas, width, height);

            holder.unlockCanvasAndPost(canvas);
        }
        // update can be called from onSurfaceChanged or onVisibilityChanged while a tick is
        // already queued. Removing it first keeps at most one tick pending, so two chains never
        // run side by side.
        changeeImageHandler.removeCallbacks(changeImageRunnable);
        endTime = SystemClock.elapsedRealtime();
        // If drawing took 25 ms, the delay is 45 ms. If it took 90 ms, the result is -20, which is
        // clamped to 1.
        long delayMs = 70 - (endTime - startTime);
        if (delayMs < 1){
        	delayMs = 1;        	
        }       
        // isVisible starts false, so a draw triggered by onSurfaceChanged alone shows one frame
        // without starting the chain.
        if (isVisible) {
            changeeImageHandler.postDelayed(changeImageRunnable, delayMs);
        }
    }

    private void drawImage(Canvas canvas, int width, int height) {
        
        if (isOldSdk && null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        // One index serves both lists, which hold 60 IDs each, so it stays in range after a
        // rotation.
        ArrayList<Integer> resList = resIdList_l;
        if (isPortait) {
            resList = resIdList_p;
        }
        bitmap = bitmapForResourceId(resList.get(currentImageIndex));
        // The index advances even when decoding returns null, so a failed frame is skipped rather
        // than retried. For example, index 59 becomes 60 and wraps to 0.
        currentImageIndex++;
        if (currentImageIndex >= resList.size()) {
            currentImageIndex = 0;
        }
        if (bitmap != null) {
            canvas.save();
            Paint paint = new Paint();
            paint.setAlpha(255);
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Mapping the whole bitmap onto the whole surface stretches the frame to fill it,
            // ignoring its aspect ratio.
            Rect dst = new Rect(0, 0, width, height);
            
            canvas.drawBitmap(bitmap, src, dst, paint);
            canvas.restore();
        }
    }

    /**
     * Suppresses lint's check for fields newer than the minimum API, which covers inMutable and
     * inBitmap.
     */
    @SuppressLint("NewApi")
    private Bitmap bitmapForResourceId(int resourceId) {
        // The result is stored in the bitmap field as well as returned, and the next call offers
        // that field for reuse.
        BufferedInputStream bis = new BufferedInputStream(wallpaperService.getResources()
                .openRawResource(resourceId));
        BitmapFactory.Options o = new BitmapFactory.Options();
        
        // A bitmap must be mutable to be passed later as inBitmap, so each decoded frame is made
        // mutable.
        o.inMutable = true;
        o.inBitmap = bitmap;//解码时复用inBitmap指向对象的内存
        // A sample size of 1 decodes at full resolution. Before KitKat, inBitmap reuse also
        // requires this value.
        o.inSampleSize = 1;
        
        try {
            // decodeStream returns null for undecodable data, which leaves bitmap null so
            // drawImage skips drawing.
            bitmap = BitmapFactory.decodeStream(bis, null, o);         
        } catch (Exception e) {
            // The retry decodes a fresh stream into a new bitmap: the failed attempt may have
            // consumed the first stream, or the old bitmap could not be reused.
            o.inBitmap = null;
            try {
                bis.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            bis = new BufferedInputStream(wallpaperService.getResources().openRawResource(resourceId));
            o.inMutable = true;
            o.inSampleSize = 1;
            try{
            	 bitmap = BitmapFactory.decodeStream(bis, null, o);
            } catch (Exception e1) {
                // The last attempt decodes the same stream with default options.
                bitmap = BitmapFactory.decodeStream(bis);
            }
        } finally {
            // This closes whichever stream bis refers to by now. On the retry path, the first
            // stream was already closed in the catch block.
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }        
        return bitmap;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // A surface change may come from rotation, so the orientation is read again before the
        // immediate redraw.
        isPortait = ScreenUtils.isPortrait(context);
        update();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // Clearing the flag first keeps an update already running from posting another tick.
        isVisible = false;
        changeeImageHandler.removeCallbacks(changeImageRunnable);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        isVisible = visible;
        if (isVisible) {
            // update removes any queued tick before posting, so repeated visible events never
            // stack chains.
            update();
        } else {
            changeeImageHandler.removeCallbacks(changeImageRunnable);
        }
    }
}
