/*
 * Implements the bitmap pool without pooling anything: obtaining and allocating both create a
 * fresh bitmap on each call, releasing recycles the given bitmap, and trimming or clearing does
 * nothing.
 */
package app.bitmap;

import android.graphics.Bitmap;

public class BitmapPoolImpl implements BitmapPool {

    @Override
    public final void trimMemory(int level) {}

    @Override
    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void clear() {}

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        // After recycle the bitmap's pixels are freed, so a caller must not draw or reuse it
        // afterwards.
        bitmap.recycle();
    }

    @Override
    public final Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
