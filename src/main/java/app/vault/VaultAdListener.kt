package app.vault

import app.ads.AdFootprintTracker
import com.google.android.play.core.appupdate.try__2
import net.sollelor.app.ui.activity.vault.VaultMainActivity

class VaultAdListener(val activity: VaultMainActivity) : try__2() {
    override fun onAdLoaded() {
        val activity = this.activity
        val presenter = activity.presenter
        presenter.updateTimestamp()
        val name: String = activity.javaClass.getName()
        AdFootprintTracker.recordPageWithAd(name)
    }
}
