/*
 * Applies a bitmap transformation to a drawable in three steps: convert it with
 * DrawableToBitmapConverter, run the wrapped transformation, and wrap any changed result with the
 * context's Resources. When conversion gives null, isRequired decides between returning the input
 * untouched and throwing. Equality, hash and disk cache key come from the wrapped transformation
 * alone, so instances that differ only in isRequired compare equal.
 */
package app.image;

import image.TransformContext;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

import app.bitmap.BitmapPool;
import app.engine.Resource;
import app.load.Transformation;

/**
 * A {@link Transformation} for {@link Drawable}s that converts them to bitmaps and applies a
 * wrapped bitmap transformation.
 */
public final class DrawableTransformation implements Transformation<Drawable> {
  public final Transformation<Bitmap> bitmapTransformation;
  public final boolean isRequired;

  public DrawableTransformation(
      Transformation<Bitmap> bitmapTransformation, boolean isRequired) {
    this.bitmapTransformation = bitmapTransformation;
    this.isRequired = isRequired;
  }

  @Override
  public final Resource transform(TransformContext context, Resource resource,
      int outWidth, int outHeight) {
    // The pool is taken from Glide's shared instance for this context on each call.
    BitmapPool bitmapPool = BitmapPool.from(com.bumptech.glide.Glide.get(context).getBitmapPool());
    final Drawable drawable = (Drawable) resource.get();
    BitmapResource drawableBitmap = DrawableToBitmapConverter.toBitmap(bitmapPool, drawable,
        outWidth, outHeight);
    if (drawableBitmap == null) {
      if (!isRequired) {
        // Return original Drawable.
        return resource;
      }
      throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
    }
    // The wrapped transformation receives the converted BitmapResource, not the original drawable
    // resource, so its equality with drawableBitmap below is what signals no change.
    Resource transformed = bitmapTransformation.transform(context, drawableBitmap, outWidth,
        outHeight);

    // An unchanged bitmap means nothing was transformed: recycle it and return the original
    // resource.
    boolean hasBitmapChanged = !transformed.equals(drawableBitmap);
    if (!hasBitmapChanged) {
      transformed.recycle();
      return resource;
    }

    Resources resources = context.getResources();
    return new BitmapResource(resources, transformed);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return bitmapTransformation.hashCode();
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }
}
