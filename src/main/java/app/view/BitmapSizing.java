package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import java.util.Collection;

import app.result.Result;

/**
 * Utility to operate on Bitmaps in the context of their data and transformations.
 */
public final class BitmapSizing {
  /**
   * Pairs a bitmap with a throwable of type {@code S}.
   */
  public static final class BitmapResult<S extends Throwable> extends
          Result<Bitmap, S> {

    public BitmapResult(Bitmap bitmap, S exception) {
      super(bitmap, exception);
    }
  }

  /**
   * Returns a power of two, at least 1. A zero for either requested dimension disables
   * downsampling.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options,
                                                int reqWidth, int reqHeight) {
    int inSampleSize = 1;

    if (reqWidth != 0 && reqHeight != 0) {
      // Raw height and width of image
      final int height = options.outHeight;
      final int width = options.outWidth;

      if (height > reqHeight || width > reqWidth) {
        // Example: a 4000x3000 raw image with 1000x750 requested has halves of 2000x1500, which
        // allow 2 and then 4, so the result is 4.
        final int halfHeight = height / 2;
        final int halfWidth = width / 2;

        // Double the sample size while the halved dimensions still cover the requested size.
        while ((halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth) {
          inSampleSize *= 2;
        }
      }
    }

    return inSampleSize;
  }

  /**
   * True when c or any further collection is null or empty. With no extra arguments, only c is
   * checked.
   */
  public static boolean isAnyEmpty(Collection c, Collection... other) {
    if (c == null || c.isEmpty()) {
      return true;
    }
    for (Collection collection : other) {
      if (collection == null || collection.isEmpty()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the primary dimension scaled to fit within the given maximums while keeping the
   * aspect ratio of the actual size.
   */
  public static int getResizedDimension(int maxPrimary, int maxSecondary,
                                              int actualPrimary, int actualSecondary) {
    // If neither dimension is specified, keep the actual size.
    if (maxPrimary == 0 && maxSecondary == 0) {
      return actualPrimary;
    }

    // If only the secondary maximum is specified, scale the primary dimension
    //  based on aspect ratio.
    if (maxPrimary == 0) {
      // Example: actual 400x200 with max secondary 100 gives 400 * 0.5 = 200.
      return (int) (actualPrimary * ((double) maxSecondary / (double) actualSecondary));
    }
    if (maxSecondary == 0) {
      // With only the primary maximum set, it is returned unscaled, even when it exceeds the
      // actual size.
      return maxPrimary;
    }

    // Example: actual 400x200 with max 300x100 gives 300 * 0.5 = 150 > 100, so the result is 100 /
    // 0.5 = 200.
    double ratio = (double) actualSecondary / (double) actualPrimary;
    if (maxPrimary * ratio > maxSecondary) {
      return (int) (maxSecondary / ratio);
    }
    return maxPrimary;
  }

  /**
   * The cast truncates, so 1.5 px becomes 1.
   */
  public static int dpToPx(Context context, float dip) {
    return (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
  }

}
