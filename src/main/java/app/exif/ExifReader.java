package app.exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads an image's EXIF attributes (through ExifInterface) as their raw bytes, with the byte order
 * of the image's TIFF header to read them in. The stream is read to its end.
 */
public final class ExifReader {

  /** The order of the TIFF header ("II" little, "MM" big endian), null when there is none. */
  public final ByteOrder byteOrder;
  public final ExifInterface exif;

  public ExifReader(InputStream is) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] chunk = new byte[8192];
    for (int n; (n = is.read(chunk)) != -1; ) {
      out.write(chunk, 0, n);
    }
    byte[] data = out.toByteArray();
    byteOrder = findByteOrder(data);
    exif = new ExifInterface(new ByteArrayInputStream(data));
  }

  private static ByteOrder findByteOrder(byte[] data) {
    for (int i = 0; i + 3 < data.length; i++) {
      if (data[i] == 'I' && data[i + 1] == 'I' && data[i + 2] == 42 && data[i + 3] == 0) {
        return ByteOrder.LITTLE_ENDIAN;
      }
      if (data[i] == 'M' && data[i + 1] == 'M' && data[i + 2] == 0 && data[i + 3] == 42) {
        return ByteOrder.BIG_ENDIAN;
      }
    }
    return null;
  }

  /** The attribute with the given EXIF tag name, null when the image has none. */
  public Attribute getAttribute(String tag) {
    // ExifInterface fills in some tags (Orientation among them) that the image lacks, at no
    // offset in the image: those count as missing.
    long[] range = exif.getAttributeRange(tag);
    return range == null || range[0] < 0 ? null : new Attribute(exif.getAttributeBytes(tag));
  }

  /** An attribute's value as stored in the image. */
  public static final class Attribute {
    public final byte[] bytes;

    public Attribute(byte[] bytes) {
      this.bytes = bytes;
    }

    /** A 2-byte value is read unsigned, a 4-byte one signed; any other is not a number. */
    public int getIntValue(ByteOrder order) {
      ByteBuffer buffer = ByteBuffer.wrap(bytes).order(order);
      switch (bytes.length) {
        case 2:
          return buffer.getShort() & 0xFFFF;
        case 4:
          return buffer.getInt();
        default:
          throw new NumberFormatException("Not a single number: " + bytes.length + " bytes");
      }
    }
  }
}
