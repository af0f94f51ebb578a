/*
 * Handles ad events for ScanFileActivity. Only a successful load does anything: it refreshes the
 * activity's ad timestamp and records the activity's class name as a page with an ad, while every
 * other event is ignored.
 */
package app.ui.handlers

import app.ads.AdFootprintTracker
import app.listener.AdEventListener
import net.sollelor.app.ui.activity.ScanFileActivity

class ScanFileAdListener(
    val activity: ScanFileActivity
) : AdEventListener {
    override fun onAdLoaded() {
        activity.adRefreshManager.updateTimestamp()
        AdFootprintTracker.recordPageWithAd(activity::class.java.name)
    }
    override fun onAdFailedToLoad(error: String) {}
    override fun onAdImpression() {}
    override fun onAdClicked() {}
    override fun onAdClosed() {}
    override fun onAdDismissed() {}
}
