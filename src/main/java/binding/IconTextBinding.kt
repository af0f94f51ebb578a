package binding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.helper.MiscUtils
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R

// The app's own binding of a small two-view block (not Play Core's): a mark
// (iconView) beside a text (textView) in one RelativeLayout. It binds the recover button of the scan
// page and of the file dialogs (R.id.icon and R.id.text) and the scan list's month header.
class IconTextBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val iconView: View,
    @JvmField val textView: TextView
) {
    // the names the pages read the two views by
    val hintText: View get() = iconView
    val tabTitle: TextView get() = textView
    val statusText: TextView get() = textView
    // the whole block, as the restore button of the recover screen
    val iconTwo: RelativeLayout get() = root

    companion object {
        // Binds the block whose root is view
        @JvmStatic
        fun bind(view: View): IconTextBinding {
            var id = R.id.icon
            run bind@{
                val icon = AppHelpers.findChildViewById(R.id.icon, view) ?: return@bind
                id = R.id.text
                val text = AppHelpers.findChildViewById(R.id.text, view) as TextView? ?: return@bind
                return IconTextBinding(view as RelativeLayout, icon, text)
            }
            throw NullPointerException(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
            )
        }
    }
}
