package app.ui.handlers

import app.helper.extends__2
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
    delay(100)
    EventLogger.logPairEvent(
        extends__2.for__4(byteArrayOf(), byteArrayOf()),
        extends__2.for__4(byteArrayOf(), byteArrayOf())
    )
    val intent = Intent(activity, RecoverActivity::class.java)
    intent.putExtra(extends__2.for__4(byteArrayOf(), byteArrayOf()), bean)
    intent.putExtra(extends__2.for__4(byteArrayOf(), byteArrayOf()), src)
    intent.putExtra(extends__2.for__4(byteArrayOf(), byteArrayOf()), bean.detectType)
    activity.startActivity(intent)
    CommonUtils.pushLeft(activity)
    activity.helper.loadAd(activity.applicationContext)
}
