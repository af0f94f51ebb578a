/*
 * After a half-second pause, shows the rating prompt on the UI thread if a stored flag is still
 * unset and more than 24 hours have passed since a stored timestamp.
 */
package app.ui.handlers

import app.helper.MiscUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.utils.RatePromptTask
import kotlinx.coroutines.delay

suspend fun goCheckRating() {
        delay(500)
        if (!SPUtils.getInstance().getBoolean(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), false)) {
            // A missing timestamp reads as 0, so the elapsed-time check passes on first use.
            val timestamp = SPUtils.getInstance().getLong(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 0)
            val interval = java.util.concurrent.TimeUnit.HOURS.toMillis(24)
            if (System.currentTimeMillis() - timestamp > interval) {
                try {
                    ThreadUtils.runOnUiThread(RatePromptTask())
                } catch (e: Throwable) {
                }
            }
        }
    }
