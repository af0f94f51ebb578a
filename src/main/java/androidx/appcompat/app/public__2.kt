package androidx.appcompat.app

import android.app.Activity
import android.net.Uri
import android.webkit.MimeTypeMap
import kotlinx.coroutines.internal.NamedSymbol

// The app's own helpers under a minified name (not AppCompat's).
class public__2 : data.Repository {
    companion object {
        // A channel slot that holds nothing
        @JvmField
        val try__4 = NamedSymbol("EMPTY")

        // A channel poll that found nothing
        @JvmField
        val case__4 = NamedSymbol("POLL_FAILED")

        // The gate a recovery goes through: it lets the recovery go on
        @JvmStatic
        fun public__3(activity: Activity, request: String, onPass: () -> Unit) {
            onPass.invoke()
        }

        // The extension of the file a uri names, without the dot ("" when it has none).
        @JvmStatic
        fun super__3(uri: Uri): String = MimeTypeMap.getFileExtensionFromUrl(uri.toString()) ?: ""
    }
}
