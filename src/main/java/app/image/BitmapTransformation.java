package app.image;

import android.graphics.Bitmap;

import image.TransformContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import app.bitmap.BitmapPool;
import app.engine.Resource;
import app.load.Transformation;

/**
 * A bitmap transformation that Glide takes as its own (RequestBuilder.transform) and that the
 * app's Transformation callers use too. Both ends run the app's transform on a pool.
 */
public abstract class BitmapTransformation
    extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation
    implements Transformation<Bitmap> {

  public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
      int outHeight);

  @Override
  protected final Bitmap transform(
      com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform,
      int outWidth, int outHeight) {
    return transform(BitmapPool.from(pool), toTransform, outWidth, outHeight);
  }

  /**
   * Target.SIZE_ORIGINAL keeps that side of the bitmap. An unchanged bitmap gives back the same
   * resource; a new one is paired with the context's pool.
   */
  @Override
  public final Resource transform(TransformContext context, Resource resource, int outWidth,
      int outHeight) {
    BitmapPool pool = BitmapPool.from(Glide.get(context).getBitmapPool());
    Bitmap toTransform = (Bitmap) resource.get();
    int width = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
    int height = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transform(pool, toTransform, width, height);
    return toTransform.equals(transformed) ? resource
        : BitmapResource.obtain(transformed, pool);
  }
}
