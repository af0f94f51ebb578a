package app.ui.handlers

import app.util.CommonUtils
import net.sollelor.app.ui.activity.ScanFileActivity
import kotlinx.coroutines.delay

/**
 * Waits the given milliseconds, then finishes the activity and calls CommonUtils.pushRight on it.
 */
suspend fun closeActivity(delayMs: Long, activity: ScanFileActivity) {
        delay(delayMs)
        activity.finish()
        CommonUtils.pushRight(activity)
    }
