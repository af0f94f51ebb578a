/*
 * Plays the guide's timed intro from a coroutine: a loop of up to 375 steps, each followed by a 20
 * ms pause, swaps title strings and ViewPager pages at fixed steps. The activity's skipped and
 * finished flags are re-read as it runs. They can end the loop early, they pick which event is
 * logged with the elapsed time, and only when both are set is an ad shown with GuideNewInitAction;
 * otherwise goToMain is called.
 */
package app.ui.handlers

import app.helper.MiscUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import kotlinx.coroutines.delay
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.utils.EventLogger

class GuideAnimationCoroutine(private val activity: GuideNewActivity) {

    suspend fun run() {
        val startTime = System.currentTimeMillis()
        val totalSteps = 375
        var step = 1

        // Steps through the guide pages every 20 ms; stops early after step 50 once skipped.
        while (true) {
            // Skip is honoured only past step 50, so at least 50 pauses (about one second) always
            // run: a skip at step 10 still breaks only at step 51.
            if (activity.skipped && step > 50) {
                break
            }

            when (step) {
                15 -> activity.viewHolder.titleText.setText(activity.getString(R.string.dv))
                100 -> activity.viewHolder.viewPager.setCurrentItem(1, true)
                120 -> activity.viewHolder.titleText.setText(activity.getString(R.string.dw))
                200 -> activity.viewHolder.viewPager.setCurrentItem(2, true)
                300 -> activity.viewHolder.titleText.setText(activity.getString(R.string.dx))
            }

            delay(20L)
            // The end check follows the delay, so step 375 is also paused and a full run takes at
            // least 375 × 20 = 7500 ms.
            if (step == totalSteps) break
            step++
        }

        val duration = System.currentTimeMillis() - startTime
        if (!activity.finished) {
            EventLogger.logParamEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), duration)
        } else if (activity.skipped) {
            EventLogger.logParamEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), duration)
        } else {
            EventLogger.logParamEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), duration)
        }

        if (activity.finished && activity.skipped) {
            activity.adManager.show(activity, GuideNewInitAction(activity))
        } else {
            GuideNewActivity.goToMain(activity)
        }
    }
}
