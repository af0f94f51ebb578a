/*
 * Stores an arrived native ad on its NativeAdHolder, replacing the ad its container held, updates
 * the holder's flags and tells the listener.
 */
package app.ads

import app.listener.AdEventListener
import com.google.android.gms.ads.nativead.NativeAd
import net.sollelor.app.AdLoadLogger

class NativeAdHolderLoadedListener(
    private val interstitial: NativeAdHolder,
    private val listener: AdEventListener?
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        interstitial.requested = false
        interstitial.loading = true
        AdLoadLogger.log(interstitial.adUnitId, ad)
        // The old ad is destroyed before its reference is cleared.
        val origin = interstitial.container?.nativeAd
        if (origin != null) {
            origin.destroy()
        }
        interstitial.container?.nativeAd = null
        interstitial.nativeAd = ad
        listener?.onAdLoaded()
    }
}
