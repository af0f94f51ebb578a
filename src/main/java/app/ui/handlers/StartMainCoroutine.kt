package app.ui.handlers

import android.content.Intent
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.MainActivity

// Waits the given time, then opens the main screen and closes the guide.
internal class StartMainCoroutine(
    private val delayMillis: Long,
    private val activity: GuideNewActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
        CommonUtils.pushLeft(activity)
    }
}
