/*
 * Reacts to the search page's ad events. A loaded ad refreshes the page's ad timestamp and records
 * the page's class name with AdFootprintTracker, as MainAdListener does for the main page.
 */
package app.ui.handlers

import app.listener.AdEventListener
import app.ads.AdFootprintTracker
import app.helper.MiscUtils
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchAdListener(
    val activity: SearchByNameActivity
) : AdEventListener {
    override fun onAdLoaded() {
        activity.adRefreshManager.updateTimestamp()
        // activity::class.java is the runtime class, so a subclass of the search page would be
        // recorded under its own name.
        val name = activity::class.java.name
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        AdFootprintTracker.recordPageWithAd(name)
    }

    override fun onAdClosed() {}
    override fun onAdOpened() {}
    override fun onAdFailedToLoad(errorCode: String) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }
    override fun onAdClicked() {}
    override fun onAdImpression() {}
}
