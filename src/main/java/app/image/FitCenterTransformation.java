/*
 * Scales a bitmap to fit inside the target size and leaves all the work to
 * TransformationUtils.fitCenter. Equals, hashCode and the disk cache key depend only on the class,
 * so any two instances count as the same transformation.
 */
package app.image;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import app.bitmap.BitmapPool;
import app.load.Key;

/**
 * Scales a bitmap so that it fits within the requested width and height.
 */
public final class FitCenterTransformation extends BitmapTransformation {
  public static final byte[] ID =
      "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

  @Override
  public final boolean equals(Object o) {
    return o instanceof FitCenterTransformation;
  }

  @Override
  public final Bitmap transform(
      BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public final int hashCode() {
    return 1572326941;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID);
  }
}
