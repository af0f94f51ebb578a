package androidx.appcompat.app

import android.net.Uri
import android.webkit.MimeTypeMap

// The app's own helpers under a minified name (not AppCompat's).
class public__2 : data.Repository {
    companion object {
        // The extension of the file a uri names, without the dot ("" when it has none).
        @JvmStatic
        fun super__3(uri: Uri): String = MimeTypeMap.getFileExtensionFromUrl(uri.toString()) ?: ""
    }
}
