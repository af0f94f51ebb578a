/*
 * Opens the recover screen for a file picked on the search page. FileActionHandler launches it in
 * the page's lifecycle scope once the ad gate has run. It waits 100 ms and logs an event. It then
 * starts RecoverActivity with the ScanFileBean and two more string extras, calls
 * CommonUtils.pushLeft, and asks the page's ad manager to load an ad with the application context.
 */
package app.ui.handlers

import app.helper.MiscUtils
import android.content.Intent
import app.util.CommonUtils
import kotlinx.coroutines.delay
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.SearchByNameActivity
import net.sollelor.app.utils.EventLogger

suspend fun openRecoverFromSearch(activity: SearchByNameActivity,bean: ScanFileBean) {
    delay(100)
    
    EventLogger.logDetailEvent( MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    val intent=Intent(activity,RecoverActivity::class.java)
    intent.putExtra( MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),bean)
    intent.putExtra( MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    intent.putExtra( MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    activity.startActivity(intent)
    CommonUtils.pushLeft(activity)
    activity.adManager.loadAd(activity.applicationContext)
}
