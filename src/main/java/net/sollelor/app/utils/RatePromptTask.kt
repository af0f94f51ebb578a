package net.sollelor.app.utils

import app.helper.MiscUtils
import app.filedetail.ConfirmDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

class RatePromptTask: Runnable {
    override fun run() {
        val topActivity = ActivityUtils.getTopActivity()
        ConfirmDialog(topActivity).show()
        EventLogger.logDetailEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), "")
        SPUtils.getInstance().put(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis()
        )
    }
}
