package net.sollelor.app.ui.activity

import app.util.CommonUtils
import kotlinx.coroutines.delay

// Waits for the given delay, then closes the search page
suspend fun closeSearchActivity(delay: Long, activity: SearchByNameActivity) {
    delay(delay)
    activity.finish()
    CommonUtils.pushRight(activity)
}
