/*
 * Holds one image load's outcome: the source request, an exception, a bitmap and a cached flag.
 * All four are set only by the package-private constructor, so only social.widget code creates
 * one. Three getters are public, while isCached stays package-private.
 */
package social.widget;

import android.graphics.Bitmap;

import social.ImageRequest;

public final class LoadResult {
  private ImageRequest source;
  private Exception error;
  private Bitmap bitmap;
  private boolean cached;

  LoadResult(ImageRequest source, Exception error, boolean cached, Bitmap bitmap) {
    this.source = source;
    this.error = error;
    this.bitmap = bitmap;
    this.cached = cached;
  }

  /**
   * @return the request source
   */
  public final ImageRequest getSource() {
    return source;
  }

  /**
   * @return the error if the load failed
   */
  public final Exception getError() {
    return error;
  }

  /**
   * 产生的bitmap
   */
  public final Bitmap getBitmap() {
    return bitmap;
  }

  final boolean isCached() {
    return cached;
  }
}
