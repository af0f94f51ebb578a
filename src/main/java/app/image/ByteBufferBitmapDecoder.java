/*
 * Adapts ByteBuffer sources to ImageDecoderBitmapDecoder: each buffer is wrapped as an
 * ImageDecoder source, and decoding is left to one shared decoder instance.
 */
package app.image;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.engine.Resource;
import app.load.Options;
import app.load.ResourceDecoder;

/**
 * Decodes bitmaps from {@link ByteBuffer}s using {@link ImageDecoder}.
 */
public final class ByteBufferBitmapDecoder implements ResourceDecoder {

  public final ImageDecoderBitmapDecoder decoder =
      new ImageDecoderBitmapDecoder();

  @Override
  public final Resource decode(Object source, int width, int height, Options options) throws IOException {
    // Any source that is not a ByteBuffer throws ClassCastException at this cast.
    ImageDecoder.Source imageSource = ImageDecoder.createSource(/* buffer= */ (ByteBuffer) source);
    return decoder.decode(imageSource, width, height, options);
  }

  @Override
  public final boolean handles(Object source, Options options)
      throws IOException {
    // Every source is accepted without inspection.
    return true;
  }
}
