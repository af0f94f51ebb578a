/*
 * Runs the splash progress bar as a Runnable that re-posts itself on the activity's handler. Each
 * tick adds a random step and counts down the remaining seconds. It stops when the bar is full,
 * the countdown drops below zero, or an app-open ad is ready. On stopping, it shows that ad
 * through a SplashAdListener or goes straight to the main screen.
 */
package app.ui.handlers

import android.view.View
import app.ads.AppOpenAdHelper
import net.sollelor.app.ui.activity.SplashActivity
import java.util.Random

class SplashProgressRunnable(val activity: SplashActivity) : Runnable {
    
    override fun run() {
        if (activity.isFinishing) return
        
        // Update progress
        activity.progress += (Random().nextFloat() + 0.5).toFloat()
        activity.remainingSeconds--
        
        val progressBar = activity.binding.progressBar
        val shouldStop = activity.progress >= progressBar.max.toFloat() || 
                        activity.remainingSeconds < 0 ||
                        AppOpenAdHelper.isAdAvailable()
        
        if (shouldStop) {
            progressBar.progress = progressBar.max
            
            // Ad availability is checked again because the stop may have come from the progress or
            // the countdown.
            if (!activity.isFinishing && AppOpenAdHelper.isAdAvailable()) {
                activity.binding.contentLayout.visibility = View.INVISIBLE
                AppOpenAdHelper.showAd(activity, SplashAdListener(activity))
            } else {
                if (activity.canNavigate()) {
                    activity.navigateToMain()
                } else {
                    activity.scheduleNavigation(0)
                }
            }
        } else {
            progressBar.progress = activity.progress.toInt()
            // The chain ends only through the stop branch or the isFinishing check at the top.
            activity.handler.postDelayed(this, activity.intervalMillis.toLong())
        }
    }
}
