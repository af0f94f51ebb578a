/*
 * Launches an app-open ad when the app process comes to the foreground. The observer registers
 * itself with ProcessLifecycleOwner, so onStart fires for the whole process rather than once per
 * activity. It skips multi-window mode and any back stack that already holds one of four listed
 * activities; otherwise it starts OpenAdActivity when AppOpenAdHelper has an ad ready, or asks it
 * to load one.
 */
package net.sollelor.app.global

import app.helper.MiscUtils
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdActivity
import java.util.concurrent.TimeUnit
import app.ads.AppOpenAdHelper
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.OpenAdActivity
import net.sollelor.app.ui.activity.SplashActivity
import net.sollelor.app.utils.EventLogger

class FRLifecycleObserver(val context: Context) : LifecycleObserver {
    var lastStartTime: Long = 0L

    init {
        // Registering in init means building an instance is enough to receive process ON_START
        // events; every extra instance would register and run onStart again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Returns early only when lastStartTime is non-zero and under 60,000 ms old, e.g. a start
        // 30,000 ms after it.
        if (lastStartTime != 0L && System.currentTimeMillis() - lastStartTime < TimeUnit.MINUTES.toMillis(1L)) {
            return
        }
        lastStartTime = 0L
        // Any exception from the stack checks, the launch or the load is swallowed, and that start
        // shows no ad.
        try {
            val top = ActivityUtils.getTopActivity()
            // No app-open ad while in multi-window mode
            if (top != null && top.isInMultiWindowMode) {
                EventLogger.logSimpleEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                return
            }
            if (!ActivityUtils.isActivityExistsInStack(OpenAdActivity::class.java) &&
                !ActivityUtils.isActivityExistsInStack(SplashActivity::class.java) &&
                !ActivityUtils.isActivityExistsInStack(GuideNewActivity::class.java) &&
                !ActivityUtils.isActivityExistsInStack(AdActivity::class.java)
            ) {
                if (AppOpenAdHelper.isAdAvailable()) {
                    ActivityUtils.startActivity(OpenAdActivity::class.java)
                    EventLogger.logCompleteEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), "")
                } else {
                    // With no ad ready, this start only requests one, which a later ON_START can
                    // then show.
                    AppOpenAdHelper.loadAd(context)
                }
            }
        } catch (e: Exception) {
        }
    }
}
