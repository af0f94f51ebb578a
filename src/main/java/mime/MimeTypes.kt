package mime

import android.webkit.MimeTypeMap

object MimeTypes {
    // The MIME type of a file extension, or null when it is unknown.
    @JvmStatic
    fun getMimeType(extension: String?): String? =
        if (extension.isNullOrEmpty()) null
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
}
