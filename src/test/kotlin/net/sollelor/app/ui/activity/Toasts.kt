package net.sollelor.app.ui.activity

import android.widget.TextView
import org.robolectric.shadows.ShadowToast

// The text of the last toast shown: blankj's ToastUtils puts it in its own view's message
// TextView; a plain Toast.makeText keeps it in the shadow
fun latestToastText(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()
}
