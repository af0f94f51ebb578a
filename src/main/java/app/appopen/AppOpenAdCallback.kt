/*
 * Reacts to an app-open ad's full-screen events by updating the shared AppOpenManager and
 * forwarding each event to an optional listener.
 */
package app.appopen

import app.listener.AdEventListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import net.sollelor.app.admobad.openad.AppOpenManager

class AppOpenAdCallback(
    private val appOpenManager: AppOpenManager,
    private val listener: AdEventListener?
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Clears the used ad and the static adDisabled flag set when the ad showed, then asks the
        // manager to load the next ad.
        appOpenManager.appOpenAd = null
        AppOpenManager.adDisabled = false
        appOpenManager.loadAd()
        listener?.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        listener?.onAdFailedToShow()
    }

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.adDisabled = true
        listener?.onAdShowed()
    }
}
