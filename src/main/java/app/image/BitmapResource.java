package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.bitmap.BitmapPool;
import app.engine.Resource;

/**
 * A decoded image as a resource, of one of two kinds. Kind 0 holds a bitmap and gives it back to
 * its pool when recycled. Kind 1 wraps a bitmap resource and hands out a new BitmapDrawable of it
 * for the given Resources on each get; recycling recycles the wrapped resource.
 */
public final class BitmapResource implements Resource {

  public final int kind;
  public final Bitmap bitmap;
  public final BitmapPool bitmapPool;
  public final Resources resources;
  public final Resource bitmapResource;

  public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
    this.kind = 0;
    this.bitmap = bitmap;
    this.bitmapPool = bitmapPool;
    this.resources = null;
    this.bitmapResource = null;
  }

  public BitmapResource(Resources resources, Resource bitmapResource) {
    this.kind = 1;
    this.bitmap = null;
    this.bitmapPool = null;
    this.resources = resources;
    this.bitmapResource = bitmapResource;
  }

  /** Null for a null bitmap, else a kind 0 resource. */
  public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
    return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
  }

  @Override
  public Class getResourceClass() {
    return kind == 0 ? Bitmap.class : BitmapDrawable.class;
  }

  @Override
  public Object get() {
    return kind == 0 ? bitmap : new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
  }

  @Override
  public int getSize() {
    return kind == 0 ? bitmap.getAllocationByteCount() : bitmapResource.getSize();
  }

  @Override
  public void recycle() {
    if (kind == 0) {
      bitmapPool.releaseBitmap(bitmap);
    } else {
      bitmapResource.recycle();
    }
  }
}
