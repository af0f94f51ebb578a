package app.ui.handlers

import app.util.CommonUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.ScanFileActivity

suspend fun closeActivity(delayMs: Long, activity: ScanFileActivity) {
        try__2.class__3(delayMs)
        activity.finish()
        CommonUtils.pushRight(activity)
    }
