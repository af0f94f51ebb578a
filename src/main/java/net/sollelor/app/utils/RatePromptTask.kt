/*
 * Shows a rating dialog over the activity currently on top, logs an event, then saves the current
 * time to shared preferences, all in one run call.
 */
package net.sollelor.app.utils

import app.helper.MiscUtils
import app.filedetail.RateDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

class RatePromptTask: Runnable {
    override fun run() {
        val topActivity = ActivityUtils.getTopActivity()
        RateDialog(topActivity).show()
        EventLogger.logDetailEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), "")
        // The value stored is epoch milliseconds from System.currentTimeMillis.
        SPUtils.getInstance().put(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis()
        )
    }
}
