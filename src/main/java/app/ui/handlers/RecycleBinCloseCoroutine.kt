/*
 * Waits for the given time, then closes the recycle bin screen with a right-push transition. run()
 * must be called from a coroutine.
 */
package app.ui.handlers

import app.util.CommonUtils
import kotlinx.coroutines.delay
import net.sollelor.app.ui.activity.RecycleBinActivity

class RecycleBinCloseCoroutine(
    private val timeMillis: Long,
    private val activity: RecycleBinActivity
) {
    suspend fun run() {
        // delay can be cancelled, so if the coroutine is cancelled here the activity is never
        // finished.
        delay(timeMillis)
        activity.finish()
        CommonUtils.pushRight(activity)
    }
}
