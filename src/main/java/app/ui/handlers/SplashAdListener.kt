/*
 * Sends every splash ad outcome that ends the ad to one exit. If the activity allows it, the app
 * goes to the main screen; otherwise navigation is scheduled for later.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import app.listener.AdEventListener
import net.sollelor.app.ui.activity.SplashActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class SplashAdListener(
    val activity: SplashActivity
) : AdEventListener {
    override fun onAdDismissed() {
        // Waits 200 ms in the activity's lifecycle scope, so the work is cancelled if the activity
        // is destroyed first. The fallback delay here is 50 rather than 0.
        activity.lifecycleScope.launch {
            delay(200)
            if (activity.canNavigate()) {
                activity.navigateToMain()
            } else {
                activity.scheduleNavigation(50)
            }
        }
    }
    /**
     * A failed load leaves nothing to show, so navigation is tried at once.
     */
    override fun onAdFailedToLoad(error: String) {
        if (activity.canNavigate()) {
            activity.navigateToMain()
        } else {
            activity.scheduleNavigation(0)
        }
    }
    override fun onAdImpression() {}
    override fun onAdClicked() {}
    override fun onAdClosed() {
        if (activity.canNavigate()) {
            activity.navigateToMain()
        } else {
            activity.scheduleNavigation(0)
        }
    }
    override fun onAdLoaded() {}

    // The ad could not show, or there was none after all: the splash goes on as without an ad
    override fun onAdFailedToShow() = onAdClosed()

    /**
     * Any generic event is handled as if the ad had closed.
     */
    override fun onEvent(event: String?) = onAdClosed()
}
