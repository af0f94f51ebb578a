package app

import android.view.View
import androidx.core.view.ContentInfoCompat

// Hands content to a view as AndroidX does; what the view did not take comes back.
object ViewCompat {
    @JvmStatic
    fun performReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        androidx.core.view.ViewCompat.performReceiveContent(view, payload)
}
