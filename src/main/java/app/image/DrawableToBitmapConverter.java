/*
 * Turns a drawable's current state into a BitmapResource. A BitmapDrawable hands back its own
 * bitmap and an Animatable gives no bitmap. Any other drawable is drawn onto a new ARGB_8888
 * bitmap from the given pool, under a lock shared through TransformationUtils.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.concurrent.locks.Lock;

import app.bitmap.BitmapPool;
import app.bitmap.BitmapPoolImpl;

/**
 * Converts {@link Drawable}s to {@link Bitmap}s.
 */
public final class DrawableToBitmapConverter {

  private static final String TAG = "DrawableToBitmap";

  /**
   * A pool whose releaseBitmap is empty; it is paired with results that this class did not draw.
   */
  public static final BitmapPoolImpl noOpCallback = new BitmapPoolImpl() {
    @Override
    public final void releaseBitmap(Bitmap bitmap) {}
  };

  public static BitmapResource toBitmap(BitmapPool bitmapPool, Drawable inputDrawable,
      int width, int height) {
    // getCurrent resolves container drawables to the one being shown, and plain drawables return
    // themselves.
    Drawable drawable = inputDrawable.getCurrent();

    Bitmap result;
    // Only results of the drawing path are handed to the given pool; all others use the no-op one.
    boolean isAvailable = false;
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      result = bitmapDrawable.getBitmap();
    } else if (drawable instanceof Animatable) {
      // We can't convert animatable Drawables, like Gifs, to Bitmaps, so return null.
      result = null;
    } else {
      // A requested size of Integer.MIN_VALUE carries no usable size, so a drawable without its
      // own intrinsic size on that axis gives no bitmap.
      if (width == Integer.MIN_VALUE && drawable.getIntrinsicWidth() <= 0) {
        if (Log.isLoggable(TAG, Log.WARN)) {
          drawable.toString();
        }
        result = null;
      } else {
        if (height == Integer.MIN_VALUE && drawable.getIntrinsicHeight() <= 0) {
          if (Log.isLoggable(TAG, Log.WARN)) {
            drawable.toString();
          }
          result = null;
        } else {
          int targetWidth = width;
          int targetHeight = height;
          // Intrinsic sizes win over requested ones on each axis: a 100x100 request for a drawable
          // with intrinsic width 48 and height -1 draws at 48x100.
          if (drawable.getIntrinsicWidth() > 0) {
            targetWidth = drawable.getIntrinsicWidth();
          }
          if (drawable.getIntrinsicHeight() > 0) {
            targetHeight = drawable.getIntrinsicHeight();
          }

          Lock lock = TransformationUtils.BITMAP_DRAWABLE_LOCK;
          lock.lock();
          result = bitmapPool.allocateBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
          try {
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            drawable.draw(canvas);
            // Detaching the bitmap leaves the canvas holding no reference to the pooled bitmap.
            canvas.setBitmap(/* bitmap= */ null);
          } finally {
            lock.unlock();
          }
        }
      }
      // This is set on every non-BitmapDrawable, non-Animatable path, including the two that
      // produce no bitmap.
      isAvailable = true;
    }
    return BitmapResource.obtain(
        result, isAvailable ? bitmapPool : noOpCallback);
  }
}
