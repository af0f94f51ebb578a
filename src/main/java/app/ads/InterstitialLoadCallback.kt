/*
 * Completes an interstitial load for InterstitialAdManager. Either outcome clears its loading
 * flag, and a success stores the ad, logs it under the placement id and attaches
 * InterstitialContentCallback before telling the listener.
 */
package app.ads

import app.listener.AdEventListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import net.sollelor.app.AdLoadLogger

class InterstitialLoadCallback(
    private val owner: InterstitialAdManager,
    private val userCallback: AdEventListener?,
    private val placementId: String
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.isLoading = false
        userCallback?.onAdFailed(loadAdError.message)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        owner.interstitialAd = interstitialAd
        owner.isLoading = false
        AdLoadLogger.log(placementId, interstitialAd)
        // The content callback is attached before onAdLoaded fires, so a listener that shows the
        // ad at once still gets its full-screen events.
        owner.interstitialAd!!.fullScreenContentCallback = InterstitialContentCallback(owner, userCallback)
        userCallback?.onAdLoaded()
    }
}
