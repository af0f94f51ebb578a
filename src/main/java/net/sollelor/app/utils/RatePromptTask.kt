package net.sollelor.app.utils

import app.helper.extends__2
import app.filedetail.ConfirmDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

class RatePromptTask: Runnable {
    override fun run() {
        val topActivity = ActivityUtils.getTopActivity()
        ConfirmDialog(topActivity).show()
        EventLogger.logPairEvent(extends__2.for__4(byteArrayOf(), byteArrayOf()), "")
        SPUtils.getInstance().put(
            extends__2.for__4(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis()
        )
    }
}
