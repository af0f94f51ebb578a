/*
 * A main-page click chosen by action: 0 logs an event and shows the exit dialog, and any other
 * action hands ScanZipAction to requestStoragePermission.
 */
package app.ui.handlers

import app.helper.MiscUtils
import android.view.View
import helper.CommonHelpers
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.utils.EventLogger

class QuitZipClickListener(
    val activity: MainActivity,
    val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Ignore clicks that come within one second of the last accepted one
                val now = System.currentTimeMillis()
                // The last accepted time lives in CommonHelpers, not in the listener, so every
                // instance shares it. For example, with the last accepted click at 5000 ms, a
                // click at 5800 is dropped and one at 6000 passes.
                if (now - CommonHelpers.lastClickTime >= 1000L) {
                    CommonHelpers.lastClickTime = now
                    EventLogger.logSimpleEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                    activity.showExitDialog()
                }
            }
            else -> {
                activity.requestStoragePermission(ScanZipAction(activity))
            }
        }
    }
}
