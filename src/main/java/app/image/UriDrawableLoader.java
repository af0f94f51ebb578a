/*
 * Works as one of two decoders, chosen by which constructor ran and recorded in resourceKind. Kind
 * 0 defers handles and decode to any delegate and wraps a non-null result with Resources. Kind 1
 * accepts only Uris with the android.resource scheme, decodes each one to a drawable through a
 * ResourceDrawableDecoder, then converts it to a bitmap with the given pool. The context field
 * holds Resources or a BitmapPool to match.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

import app.bitmap.BitmapPool;
import app.drawable.DrawableResource;
import app.drawable.ResourceDrawableDecoder;
import app.engine.Resource;
import app.load.Options;
import app.load.ResourceDecoder;

/**
 * Either wraps the result of a delegate decoder for {@link Resources}, or converts drawables
 * loaded from "android.resource" {@link Uri}s to bitmaps.
 */
public final class UriDrawableLoader implements ResourceDecoder {

  /**
   * Holds either kind of decoder; in kind 1 decode casts it to ResourceDrawableDecoder.
   */
  public final ResourceDecoder delegate;
  public final Object context;

  public UriDrawableLoader(Resources context, ResourceDecoder delegate) {
    resourceKind = 0;
    this.context = context;
    this.delegate = delegate;
  }

  public UriDrawableLoader(ResourceDrawableDecoder struct,
      BitmapPool bitmapPool) {
    resourceKind = 1;
    this.delegate = struct;
    this.context = bitmapPool;
  }

  @Override
  public final boolean handles(Object model, Options options)
      throws IOException {
    switch (resourceKind) {
      case 0:
        return delegate.handles(model, options);
      default:
        // The model must be a Uri here or the cast throws; a Uri with no scheme gives false, since
        // the literal is the receiver of equals.
        return "android.resource".equals(((Uri) model).getScheme());
    }
  }

  @Override
  public final Resource decode(Object model, int width, int height, Options options) throws IOException {
    int resourceKind = this.resourceKind;
    Object context = this.context;
    ResourceDecoder delegate = this.delegate;
    switch (resourceKind) {
      case 0:
        Resource resource = delegate.decode(model, width, height, options);
        // A null result from the delegate is passed on as null rather than wrapped.
        return (resource != null) ? new BitmapResource((Resources) context, resource) : null;
      default:
        {
          Resource struct = ((ResourceDrawableDecoder) delegate).decodeDrawable((Uri) model, options);

          if (struct != null) {
            return DrawableToBitmapConverter.toBitmap(
              /* bitmapPool= */ (BitmapPool) context,
                (Drawable) ((DrawableResource) struct).get(), width, height);
          }
          return null;
        }
      }
  }
  // 0: wraps the delegate's result for Resources, 1: decodes android.resource Uris.
  public final int resourceKind;
}
