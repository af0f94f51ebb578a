package android.support.v4.media

import android.util.Log

// The app's own logging helper under a minified name.
object for__2 {
    @JvmStatic
    fun new__4(error: Throwable, message: String) {
        Log.e("App", message, error)
    }
}
