/*
 * Reacts to the main page's ad events. Only onAdLoaded does anything: it refreshes the page's ad
 * timestamp and records the main page's class name with AdFootprintTracker. Every other event has
 * an empty body.
 */
package app.ui.handlers

import app.ads.AdFootprintTracker
import app.listener.AdEventListener
import net.sollelor.app.ui.activity.MainActivity

internal class MainAdListener(private val mainActivity: MainActivity) : AdEventListener {
    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(error: String) {
    }

    override fun onAdImpression() {
    }

    override fun onAdLoaded() {
        mainActivity.adRefreshManager.updateTimestamp()
        val className = mainActivity.javaClass.name
        AdFootprintTracker.recordPageWithAd(className)
    }

    override fun onAdOpened() {
    }

    override fun onAdClicked() {
    }
}
