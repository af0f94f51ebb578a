package app.decode;

import android.graphics.ImageDecoder;
import android.util.Size;

import com.bumptech.glide.request.target.Target;

import app.load.Options;

/**
 * Sets how ImageDecoder decodes once it has read an image's header: into a software bitmap, scaled
 * with its aspect ratio kept so that it just covers width x height. Target.SIZE_ORIGINAL on either
 * side keeps the image's own size.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

  public final int width;
  public final int height;
  public final Options options;

  public HeaderDecodedListener(int width, int height, Options options) {
    this.width = width;
    this.height = height;
    this.options = options;
  }

  @Override
  public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info,
      ImageDecoder.Source source) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    if (width == Target.SIZE_ORIGINAL || height == Target.SIZE_ORIGINAL) {
      return;
    }
    Size size = info.getSize();
    float scale = Math.max((float) width / size.getWidth(), (float) height / size.getHeight());
    decoder.setTargetSize(Math.round(size.getWidth() * scale),
        Math.round(size.getHeight() * scale));
  }
}
