package app.image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.exif.ExifReader;
import app.util.ByteBufferUtil;

/**
 * A header parser that reads the EXIF orientation of an image. It defaults to 1 when no
 * orientation is found and returns -1 for a stored value of 0.
 */
public final class OrientationHeaderParser implements ImageHeaderParser {

  @Override
  public final int getOrientation(InputStream is,
      ArrayPool arrayPool) throws IOException {
    ExifReader reader = new ExifReader(is);
    ExifReader.Attribute orientationTag = reader.getAttribute("Orientation");
    // This default of 1 is returned when the tag is missing or not numeric.
    int orientation = 1;
    if (orientationTag != null) {
      try {
        orientation = orientationTag.getIntValue(reader.byteOrder);
      } catch (NumberFormatException e) {
        // Keep the default orientation.
      }
    }

    // A stored 0 maps to -1. Every other value passes through unchanged.
    return orientation == 0 ? -1 : orientation;
  }

  @Override
  public final int getOrientation(ByteBuffer buffer,
      ArrayPool arrayPool) throws IOException {
    AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
    return getOrientation(new ByteBufferUtil.ByteBufferStream(buffer), arrayPool);
  }

  @Override
  public final ImageType getType(ByteBuffer buffer) {
    // The image type is never detected; both type methods report UNKNOWN.
    return ImageType.UNKNOWN;
  }

  @Override
  public final ImageType getType(InputStream is) {
    return ImageType.UNKNOWN;
  }
}
