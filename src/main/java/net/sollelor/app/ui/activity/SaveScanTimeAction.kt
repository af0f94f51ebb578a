package net.sollelor.app.ui.activity

import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2
import app.ui.handlers.ScanFileCloseCoroutine
import strings.StringDecoder

class SaveScanTimeAction(private val activity: ScanFileActivity): () -> Unit {
    // stores the current time, then launches the follow-up task
    override fun invoke() {
        SPUtils.getInstance().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        try__2.import__3(activity.coroutineScope(), ScanFileCloseCoroutine(100L, activity))
    }
}
