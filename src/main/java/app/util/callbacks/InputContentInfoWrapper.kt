/*
 * Wraps the platform's InputContentInfo for ContentReceiver. Impl forwards each call to the
 * wrapped object, and getInputContentInfo returns that object itself, typed as Any.
 */
package app.util.callbacks

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

// Content a keyboard commits, as ContentReceiver takes it.
class InputContentInfoWrapper(info: InputContentInfo) {
    val impl = Impl(info)

    class Impl(private val info: InputContentInfo) {
        fun requestPermission() = info.requestPermission()

        fun getInputContentInfo(): Any = info

        fun getDescription(): ClipDescription = info.description

        fun getContentUri(): Uri = info.contentUri

        fun getLinkUri(): Uri? = info.linkUri
    }
}
