package app.ui.handlers

import android.content.Intent
import app.util.CommonUtils
import kotlinx.coroutines.delay
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.SearchByNameActivity
import net.sollelor.app.utils.EventLogger

suspend fun OpenRecoverCoroutine(activity: SearchByNameActivity,bean: ScanFileBean) {
    delay(100)
    
    EventLogger.logPairEvent( a0.extends__2.for__4(byteArrayOf(), byteArrayOf()), a0.extends__2.for__4(byteArrayOf(), byteArrayOf()))
    val intent=Intent(activity,RecoverActivity::class.java)
    intent.putExtra( a0.extends__2.for__4(byteArrayOf(), byteArrayOf()),bean)
    intent.putExtra( a0.extends__2.for__4(byteArrayOf(), byteArrayOf()), a0.extends__2.for__4(byteArrayOf(), byteArrayOf()))
    intent.putExtra( a0.extends__2.for__4(byteArrayOf(), byteArrayOf()), a0.extends__2.for__4(byteArrayOf(), byteArrayOf()))
    activity.startActivity(intent)
    CommonUtils.pushLeft(activity)
    activity.adManager.loadAd(activity.applicationContext)
}
