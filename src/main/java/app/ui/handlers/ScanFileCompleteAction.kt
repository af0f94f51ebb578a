/*
 * When the activity is still alive, copies its selected files into ScanFileCache through
 * replaceItems, opens RecoverOkActivity, calls pushLeft and then clears the selection.
 */
package app.ui.handlers

import android.content.Intent
import app.helper.MiscUtils
import app.scan.ScanFileCache
import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.ScanFileActivity

class ScanFileCompleteAction(private val activity: ScanFileActivity) : () -> Unit {

    override fun invoke() {
        // Returns early for a finishing or destroyed activity, so nothing is started from it.
        if (!ActivityUtils.isActivityAlive(activity)) return

        try {
            ScanFileCache.items
            val selectedFiles = activity.selectedFiles
            ScanFileCache.replaceItems(selectedFiles)
            val intent = Intent(activity, RecoverOkActivity::class.java)
            intent.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            ActivityUtils.startActivity(intent)
            CommonUtils.pushLeft(activity)
            activity.clearSelection()
        } catch (_: Throwable) {
            return
        }
    }
}
