package com.google.android.play.core.appupdate

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.helper.MiscUtils
import com.google.gson.internal.if__2
import com.photobackup.restore.device.image.contacts.recovery.R

// The app's own binding of a small two-view block under a minified name (not Play Core's): a mark
// (case__4) beside a text (else__4) in one RelativeLayout. It binds the recover button of the scan
// page and of the file dialogs (R.id.icon and R.id.text) and the scan list's month header.
class goto__2(
    @JvmField val root: RelativeLayout,
    @JvmField val case__4: View,
    @JvmField val else__4: TextView
) {
    // the names the pages read the two views by
    val hintText: View get() = case__4
    val tabTitle: TextView get() = else__4
    val statusText: TextView get() = else__4
    // the whole block, as the restore button of the recover screen
    val iconTwo: RelativeLayout get() = root

    companion object {
        // Binds the block whose root is view
        @JvmStatic
        fun do__5(view: View): goto__2 {
            var id = R.id.icon
            run bind@{
                val icon = if__2.switch__3(R.id.icon, view) ?: return@bind
                id = R.id.text
                val text = if__2.switch__3(R.id.text, view) as TextView? ?: return@bind
                return goto__2(view as RelativeLayout, icon, text)
            }
            throw NullPointerException(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
            )
        }
    }
}
