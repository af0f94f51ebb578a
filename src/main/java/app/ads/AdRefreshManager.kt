/*
 * Decides when an activity's ad should be refreshed and drives an AdTask. lastShownTime, set by
 * updateTimestamp, anchors a 20-second staleness window used by tryRefreshAd and refreshIfStale;
 * it starts at 0, so before the first update every check finds the ad stale. The constructor
 * registers the instance with BusUtils.
 */
package app.ads

import app.helper.MiscUtils
import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdRefreshManager(
    private val activity: Activity,
    val adController: AdTask,
    private val scope: CoroutineScope
) {

    private var lastShownTime = 0L

    init {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        BusUtils.register(this)
    }

    /**
     * Inside scope, calls onRefresh only when the activity is alive and on top (compared by
     * localClassName), the controller is not ready, and over 20 s have passed; otherwise onSkip
     * runs, and so it does if the checks or onRefresh throw.
     */
    fun tryRefreshAd(onRefresh: () -> Unit, onSkip: () -> Unit) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        scope.launch {
            try {
                if (ActivityUtils.isActivityAlive(activity) &&
                    ActivityUtils.getTopActivity().localClassName == activity.localClassName
                ) {
                    val isAdReady = adController.isReady()
                    // Example: lastShownTime 1000 and now 22000 give 21000 > 20000, so the ad
                    // counts as stale.
                    val oldTime = System.currentTimeMillis() - lastShownTime > TimeUnit.SECONDS.toMillis(20)

                    if (!isAdReady && oldTime) {
                        onRefresh.invoke()
                        return@launch
                    }
                }
            } catch (e: Throwable) {
                // Any failure falls through to onSkip
            }
            onSkip.invoke()
        }
    }

    /**
     * Triggers the ad controller once more than 20 seconds have passed since the last timestamp.
     */
    fun refreshIfStale() {
        val oldTime =
            System.currentTimeMillis() - lastShownTime > TimeUnit.SECONDS.toMillis(20)
        if (oldTime) adController.display()
    }

    fun canShowAd(): Boolean {
        return adController.isReady()
    }

    fun showAd() {
        adController.display()
    }

    /**
     * Uses wall-clock time, so a clock change shifts the staleness window.
     */
    fun updateTimestamp() {
        lastShownTime = System.currentTimeMillis()
    }
}
