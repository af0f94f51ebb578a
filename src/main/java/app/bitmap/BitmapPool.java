package app.bitmap;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps and takes them back for reuse.
 */
public interface BitmapPool {

  void trimMemory(int level);

  /** A bitmap whose pixels may hold old content. */
  Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

  void clear();

  void releaseBitmap(Bitmap bitmap);

  /** A bitmap with all pixels cleared. */
  Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

  /** Glide's pool seen through this interface. */
  static BitmapPool from(final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
    return new BitmapPool() {
      @Override
      public void trimMemory(int level) {
        pool.trimMemory(level);
      }

      @Override
      public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return pool.getDirty(width, height, config);
      }

      @Override
      public void clear() {
        pool.clearMemory();
      }

      @Override
      public void releaseBitmap(Bitmap bitmap) {
        pool.put(bitmap);
      }

      @Override
      public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
      }
    };
  }
}
