/*
 * Shows an interstitial ad for one placement before running a follow-up action. loadAd starts
 * loading a new InterstitialAdManager unless the current one holds an ad with no reload forced, or
 * is still loading. showAdThen polls that manager on the activity's lifecycle scope, reading its
 * state under the manager's lock, until loading stops, the activity finishes or time runs out. A
 * ready ad is shown and forceReload set so the next loadAd replaces it; otherwise the callback
 * runs directly.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import android.content.Context
import app.ads.InterstitialAdManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sollelor.app.ui.BaseActivity

class AdGate(private val placementId: String) {
    var forceReload: Boolean = false
    var ad: InterstitialAdManager? = null
    var onComplete: Runnable? = null

    fun loadAd(context: Context) {
        val current = ad
        if (current != null) {
            val hasAd = synchronized(current) { current.interstitialAd != null }
            if (hasAd && !forceReload) {
                return
            }
            if (synchronized(current) { current.isLoading }) {
                return
            }
        }
        forceReload = false
        ad = InterstitialAdManager().also { it.load(context, placementId, null) }
    }

    fun showAdThen(activity: BaseActivity, onComplete: Runnable?) {
        // 150 attempts 20 ms apart, so polling gives up after about three seconds.
        val maxAttempts = 3000 / 20
        val delayMs = 20L
        this.onComplete = onComplete
        activity.lifecycleScope.launch {
            delay(delayMs)
            var attempts = 1
            // Poll until the ad finished loading or the time is up
            while (true) {
                // 1000 / 20 = 50, so the loading indicator appears once, after about a second of
                // waiting.
                if (attempts == 1000 / delayMs.toInt()) {
                    activity.showLoading()
                }
                val current = ad
                if (current == null || activity.isFinishing) {
                    break
                }
                if (!synchronized(current) { current.isLoading }) {
                    if (synchronized(current) { current.interstitialAd != null }) {
                        forceReload = true
                        current.show(activity) { onComplete?.run() }
                        activity.hideLoading()
                    } else {
                        this@AdGate.onComplete?.run()
                        activity.hideLoading()
                    }
                    return@launch
                }
                if (attempts == maxAttempts) {
                    break
                }
                attempts++
                delay(delayMs)
            }
            this@AdGate.onComplete?.run()
            activity.hideLoading()
        }
    }
}
