/*
 * Wraps a drawable as an engine Resource that reports the drawable's runtime class and an
 * estimated byte size.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.engine.Resource;

/**
 * A drawable as a resource. The drawable is not owned: recycling leaves it alone.
 */
public final class DrawableResource implements Resource<Drawable> {

  public final Drawable drawable;

  public DrawableResource(Drawable drawable) {
    this.drawable = drawable;
  }

  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public Drawable get() {
    return drawable;
  }

  @Override
  public int getSize() {
    // A BitmapDrawable counts its bitmap's allocated bytes (1 with no bitmap); others count 4
    // bytes a pixel, at least 1: 10 x 20 gives 800, -1 x 20 gives 1.
    if (drawable instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      return bitmap != null ? bitmap.getAllocationByteCount() : 1;
    }
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {}
}
