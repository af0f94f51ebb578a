/*
 * Decodes an ImageDecoder source into a bitmap, passing a HeaderDecodedListener built from the
 * requested size and options to ImageDecoder.decodeBitmap. Each result is wrapped in a
 * BitmapResource tied to this decoder's own pool, and the Object overload only casts and forwards.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

import app.bitmap.BitmapPoolImpl;
import app.decode.HeaderDecodedListener;
import app.engine.Resource;
import app.load.Options;
import app.load.ResourceDecoder;

/**
 * Decodes {@link Bitmap}s from {@link ImageDecoder.Source}s using
 * {@link ImageDecoder}.
 */
public final class ImageDecoderBitmapDecoder implements ResourceDecoder {

  /**
   * One pool per decoder instance, shared by every resource it returns.
   */
  public final BitmapPoolImpl bitmapPool =
      new BitmapPoolImpl();

  public final BitmapResource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
    HeaderDecodedListener listener = new HeaderDecodedListener(width, height, options);
    Bitmap result = ImageDecoder.decodeBitmap(/* src= */ source, listener);

    if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
      result.getWidth();
      result.getHeight();
    }

    return new BitmapResource(result, bitmapPool);
  }

  @Override
  public final Resource decode(Object source, int width, int height, Options options) throws IOException {
    // A source that is not an ImageDecoder.Source throws ClassCastException at this cast.
    return decode((ImageDecoder.Source) source, width, height, options);
  }

  @Override
  public final boolean handles(Object source, Options options)
      throws IOException {
    // Every source is accepted, so a wrong type only fails in decode.
    return true;
  }
}
