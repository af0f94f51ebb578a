/*
 * Draws a bitmap into a same-sized ARGB_8888 copy through an anti-aliased shader shaped as a
 * rounded rectangle, so the four corners become transparent. Every instance counts as equal and
 * shares one disk cache key, since the transformation has no parameters.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import app.bitmap.BitmapPool;
import app.load.Key;

/**
 * Rounds the corners of a thumbnail (8 dp), keeping its size. The file lists apply it after the
 * centre crop.
 */
public final class RoundedCornersTransformation extends BitmapTransformation {
  public static final byte[] ID = "app.image.RoundedCornersTransformation".getBytes(Key.CHARSET);

  @Override
  public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
    // outWidth and outHeight are not used. The radius is 8 dp in pixels, e.g. 22 px at density
    // 2.75.
    float radius = 8 * Resources.getSystem().getDisplayMetrics().density;
    Bitmap result = pool.allocateBitmap(width, height, Bitmap.Config.ARGB_8888);
    result.setHasAlpha(true);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // CLAMP tiling never needs to stretch here, as the rectangle has exactly the source's size.
    paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    TransformationUtils.BITMAP_DRAWABLE_LOCK.lock();
    try {
      Canvas canvas = new Canvas(result);
      canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
      // Detaching the canvas before unlocking leaves it holding no reference to the result.
      canvas.setBitmap(null);
    } finally {
      TransformationUtils.BITMAP_DRAWABLE_LOCK.unlock();
    }
    return result;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RoundedCornersTransformation;
  }

  @Override
  public int hashCode() {
    return RoundedCornersTransformation.class.getName().hashCode();
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID);
  }
}
