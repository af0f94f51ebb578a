/*
 * A no-argument callback that saves the current epoch milliseconds through SPUtils, then passes
 * 100L and the activity to closeActivity in the activity's lifecycle scope.
 */
package net.sollelor.app.ui.activity

import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import com.blankj.utilcode.util.SPUtils
import app.ui.handlers.closeActivity
import kotlinx.coroutines.launch
class SaveScanTimeAction(private val activity: ScanFileActivity): () -> Unit {
    // stores the current time, then launches the follow-up task
    override fun invoke() {
        SPUtils.getInstance().put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        activity.lifecycleScope.launch { closeActivity(100L, activity) }
    }
}
