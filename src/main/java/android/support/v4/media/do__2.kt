package android.support.v4.media

// The app's own string helper under a minified name (not the media library's).
object do__2 {
    // The text followed by the value's text
    @JvmStatic
    fun case__4(text: String?, value: Any?): String = text + value
}
