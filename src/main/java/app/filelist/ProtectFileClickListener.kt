/*
 * Drops a tap on a protected-file row if it comes too soon after the last accepted one, and
 * otherwise passes the row's ProtectFileBean to the adapter's listener.
 */
package app.filelist

import helper.CommonHelpers
import android.view.View
import net.sollelor.app.db.ProtectFileBean

class ProtectFileClickListener(
    val callback: ProtectFileAdapter,
    val bean: ProtectFileBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Ignore clicks within one second of the last accepted click
        if (now - CommonHelpers.lastClickTime < 1000) {
            return
        }
        // Rejected taps return before this line, so they do not extend the window: after an
        // accepted tap at 5000 ms, a tap at 5999 is dropped and one at 6000 passes.
        CommonHelpers.lastClickTime = now
        callback.listener.invoke(bean)
    }
}
