package app.util.callbacks

import android.os.Bundle

// Takes content (an image, a file) that a keyboard commits into a view.
interface ContentReceiver {
    fun onCommitContent(inputContentInfo: InputContentInfoWrapper, flags: Int, opts: Bundle?): Boolean
}
