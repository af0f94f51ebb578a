package helper

import android.app.Activity
import android.net.Uri
import android.webkit.MimeTypeMap
import symbols.NamedSymbol

// The app's own helpers (not AppCompat's).
class AppSupport : data.Repository {
    companion object {
        // A channel slot that holds nothing
        @JvmField
        val EMPTY = NamedSymbol("EMPTY")

        // A channel poll that found nothing
        @JvmField
        val POLL_FAILED = NamedSymbol("POLL_FAILED")

        // The gate a recovery goes through: it lets the recovery go on
        @JvmStatic
        fun passRecoveryGate(activity: Activity, request: String, onPass: () -> Unit) {
            onPass.invoke()
        }

        // The extension of the file a uri names, without the dot ("" when it has none).
        @JvmStatic
        fun getExtension(uri: Uri): String = MimeTypeMap.getFileExtensionFromUrl(uri.toString()) ?: ""
    }
}
