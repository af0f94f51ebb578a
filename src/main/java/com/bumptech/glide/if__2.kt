package com.bumptech.glide

import android.content.Context
import app.bitmap.BitmapPool

// The app's own helpers under a minified name (not Glide's): the pieces of Glide it works with.
class if__2(
    // Glide's bitmap pool, seen through the app's pool interface.
    @JvmField val try__4: BitmapPool
) {
    companion object {
        // Glide's pieces for the given context (Glide starts on the first call).
        @JvmStatic
        fun if__4(context: Context): if__2 = if__2(BitmapPool.from(Glide.get(context).bitmapPool))
    }
}
