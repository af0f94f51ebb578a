package net.sollelor.app.ui.activity

import com.vungle.warren.utility.try__2
import app.util.CommonUtils

// Waits for the given delay, then closes the search page
suspend fun closeSearchActivity(delay: Long, activity: SearchByNameActivity) {
    try__2.class__3(delay)
    activity.finish()
    CommonUtils.pushRight(activity)
}
