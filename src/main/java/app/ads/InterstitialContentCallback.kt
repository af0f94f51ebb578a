/*
 * Relays full-screen events of a loaded interstitial to the caller's listener and to the owning
 * InterstitialAdManager's pending callback, and records a footprint when the ad appears.
 */
package app.ads

import app.listener.AdEventListener
import app.helper.MiscUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import net.sollelor.app.ad.FootprintType

class InterstitialContentCallback(
    private val owner: InterstitialAdManager,
    private val userCallback: AdEventListener?
) : FullScreenContentCallback() {

    /**
     * On dismissal the pending callback runs before the listener hears of it; on a show failure
     * the order is reversed.
     */
    override fun onAdDismissedFullScreenContent() {
        owner.pendingCallback?.invoke()
        userCallback?.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        userCallback?.onAdFailedToShow()
        owner.pendingCallback?.invoke()
    }

    override fun onAdShowedFullScreenContent() {
        userCallback?.onAdShown()
        AdFootprintTracker.record(
            FootprintType.INTERSITIAL_AD,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        )
    }
}
