/*
 * Listens for ad events on the recycle bin screen. When an ad loads, it resets the screen's
 * ad-refresh timestamp and records the screen with AdFootprintTracker. Every other callback leaves
 * state untouched.
 */
package app.ui.handlers

import app.listener.AdEventListener
import app.ads.AdFootprintTracker
import app.helper.MiscUtils
import net.sollelor.app.ui.activity.RecycleBinActivity

class RecycleBinAdListener(
    private val activity: RecycleBinActivity
) : AdEventListener {

    override fun onAdLoaded() {
        activity.adRefreshManager.updateTimestamp()
        val tracker = AdFootprintTracker
        // The key is the fully qualified class name, so all RecycleBinActivity instances share one
        // entry.
        val activityKey = activity.javaClass.name
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        tracker.recordPageWithAd(activityKey)
    }

    override fun onAdImpression() {
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(errorMessage: String) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }

    override fun onAdClicked() {
    }

    override fun onAdLeftApplication() {
    }
}
