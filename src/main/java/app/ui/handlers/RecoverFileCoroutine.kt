/*
 * Suspends for 100 ms and logs an event. It then opens RecoverActivity with the scanned file bean
 * and two string extras, applies CommonUtils.pushLeft to the current activity, and asks the
 * activity's adGate to load an ad.
 */
package app.ui.handlers

import android.content.Intent
import app.helper.MiscUtils
import app.util.CommonUtils
import kotlinx.coroutines.delay
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecentFileActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.utils.EventLogger

class RecoverFileCoroutine(
    val activity: RecentFileActivity,
    val bean: ScanFileBean
) {
    suspend operator fun invoke() {
        delay(100)
        EventLogger.logDetailEvent(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        )
        val intent = Intent(activity, RecoverActivity::class.java).apply {
            // The bean is passed as an extra, so ScanFileBean must be a type that Intent.putExtra
            // accepts, such as Parcelable or Serializable.
            putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), bean)
            putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        }
        activity.startActivity(intent)
        CommonUtils.pushLeft(activity)
        activity.adGate.loadAd(activity.applicationContext)
    }
}
