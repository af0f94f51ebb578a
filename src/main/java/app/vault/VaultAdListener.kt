/*
 * On ad load, updates the activity's ad-refresh timestamp, then records the activity as a page
 * that showed an ad.
 */
package app.vault

import app.ads.AdFootprintTracker
import app.listener.AdEventListener
import net.sollelor.app.ui.activity.vault.VaultMainActivity

class VaultAdListener(val activity: VaultMainActivity) : AdEventListener {
    override fun onAdLoaded() {
        val activity = this.activity
        val presenter = activity.adRefreshManager
        presenter.updateTimestamp()
        // The fully qualified class name is what identifies the page.
        val name: String = activity.javaClass.getName()
        AdFootprintTracker.recordPageWithAd(name)
    }
}
