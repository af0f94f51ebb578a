/*
 * Waits briefly, logs a detail event, then opens RecoverActivity. The intent carries the scanned
 * file bean, the source string and the bean's detected type as extras. It then plays the left-push
 * transition and asks the activity's ad gate, when present, to load an ad.
 */
package app.ui.handlers

import app.helper.MiscUtils
import android.content.Intent
import kotlinx.coroutines.delay
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import app.util.CommonUtils
import net.sollelor.app.utils.EventLogger

/**
 * 打开恢复文件浏览页面。
 */
suspend fun openRecoverFile(activity: ScanFileActivity, bean: ScanFileBean, src: String) {
    // Suspends for 100 ms before logging or navigating, so this must run inside a coroutine.
    delay(100)
    EventLogger.logDetailEvent(
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    )
    val intent = Intent(activity, RecoverActivity::class.java)
    // Passing the bean itself as an extra requires ScanFileBean to be Parcelable or Serializable.
    intent.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), bean)
    intent.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), src)
    intent.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), bean.detectType)
    activity.startActivity(intent)
    CommonUtils.pushLeft(activity)
    // Nothing loads when adGate is null, and the application context is used rather than the
    // activity.
    activity.adGate?.loadAd(activity.applicationContext)
}
