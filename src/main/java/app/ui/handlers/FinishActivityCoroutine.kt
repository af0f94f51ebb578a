/*
 * Waits timeMills milliseconds without blocking, then finishes the given activity and applies
 * CommonUtils.pushRight to it.
 */
package app.ui.handlers

import app.util.CommonUtils
import kotlinx.coroutines.delay
import net.sollelor.app.ui.activity.RecentFileActivity

class FinishActivityCoroutine(
    val timeMills: Long,
    val activity: RecentFileActivity
) {
    suspend operator fun invoke() {
        delay(timeMills)
        activity.finish()
        CommonUtils.pushRight(activity)
    }
}
