package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.concurrent.locks.Lock;

import app.bitmap.BitmapPool;

/**
 * Drawing helpers for the bitmap transformations.
 */
public final class TransformationUtils {

  public static final Paint DEFAULT_PAINT =
      new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

  /** Glide's own lock for drawing into bitmaps, so the two never draw at once. */
  public static final Lock BITMAP_DRAWABLE_LOCK =
      com.bumptech.glide.load.resource.bitmap.TransformationUtils.getBitmapDrawableLock();

  private TransformationUtils() {}

  /** Draws in into out through the matrix, then detaches the canvas from out. */
  public static void applyMatrix(Bitmap in, Bitmap out, Matrix matrix) {
    BITMAP_DRAWABLE_LOCK.lock();
    try {
      Canvas canvas = new Canvas(out);
      canvas.drawBitmap(in, matrix, DEFAULT_PAINT);
      canvas.setBitmap(null);
    } finally {
      BITMAP_DRAWABLE_LOCK.unlock();
    }
  }

  /**
   * Scales the bitmap, keeping its aspect ratio, until it fits inside width x height with one side
   * equal to it. A bitmap that already does is returned unchanged.
   */
  public static Bitmap fitCenter(BitmapPool pool, Bitmap inBitmap, int width, int height) {
    float scale = Math.min((float) width / inBitmap.getWidth(),
        (float) height / inBitmap.getHeight());
    int targetWidth = Math.round(scale * inBitmap.getWidth());
    int targetHeight = Math.round(scale * inBitmap.getHeight());
    if (targetWidth == inBitmap.getWidth() && targetHeight == inBitmap.getHeight()) {
      return inBitmap;
    }
    Bitmap result = pool.allocateBitmap(targetWidth, targetHeight,
        inBitmap.getConfig() != null ? inBitmap.getConfig() : Bitmap.Config.ARGB_8888);
    result.setHasAlpha(inBitmap.hasAlpha());
    Matrix matrix = new Matrix();
    matrix.setScale(scale, scale);
    applyMatrix(inBitmap, result, matrix);
    return result;
  }
}
