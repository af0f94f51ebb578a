package net.sollelor.app.ui.activity

import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2
import app.ui.handlers.closeActivity
class SaveScanTimeAction(private val activity: ScanFileActivity): () -> Unit {
    // stores the current time, then launches the follow-up task
    override fun invoke() {
        SPUtils.getInstance().put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        try__2.import__3(activity.lifecycleScope) { closeActivity(100L, activity) }
    }
}
