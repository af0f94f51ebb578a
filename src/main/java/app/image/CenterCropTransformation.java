/*
 * Scales a bitmap by a single factor so it covers the target box, then shifts it so the overflow
 * is trimmed equally from both sides. The result is drawn into a bitmap taken from the pool.
 * Equality, hash and disk cache key depend only on the class, so all instances are
 * interchangeable.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

import app.bitmap.BitmapPool;
import app.load.Key;

/**
 * Scales a bitmap to fill the requested size and crops the centered overflow.
 */
public final class CenterCropTransformation extends BitmapTransformation {
  public static final byte[] ID =
      "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

  @Override
  public final Bitmap transform(
      BitmapPool pool, Bitmap inBitmap, int width, int height) {
    Paint paint = TransformationUtils.DEFAULT_PAINT;
    // A bitmap already at the exact size is returned as is, with no allocation.
    if (inBitmap.getWidth() != width || inBitmap.getHeight() != height) {
      Matrix matrix = new Matrix();
      // Cross-multiplying compares aspect ratios without dividing: 200x100 into 100x100 gives
      // 20000 > 10000, so the source is relatively wider.
      int scaledWidth = inBitmap.getWidth() * height;
      int scaledHeight = inBitmap.getHeight() * width;
      float dx = 0.0F;
      float scale;
      float dy;
      if (scaledWidth > scaledHeight) {
        // For a wider source the heights are matched and the image shifts left by half the
        // overflow: 200x100 into 100x100 gives scale 1.0 and dx -50.
        scale = (float) height / inBitmap.getHeight();
        dx = (width - inBitmap.getWidth() * scale) * 0.5F;
        dy = 0.0F;
      } else {
        scale = (float) width / inBitmap.getWidth();
        dy = (height - inBitmap.getHeight() * scale) * 0.5F;
      }
      matrix.setScale(scale, scale);
      // The cast truncates toward zero, so -50 + 0.5 = -49.5 becomes a shift of -49.
      matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
      Bitmap result = pool.allocateBitmap(width, height,
          inBitmap.getConfig() != null ? inBitmap.getConfig() : Bitmap.Config.ARGB_8888);
      result.setHasAlpha(inBitmap.hasAlpha());
      TransformationUtils.applyMatrix(inBitmap, result, matrix);
      inBitmap = result;
    }
    return inBitmap;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof CenterCropTransformation;
  }

  @Override
  public final int hashCode() {
    return -599754482;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID);
  }
}
