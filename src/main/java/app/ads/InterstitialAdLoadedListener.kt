package app.ads

import app.listener.AdEventListener
import com.google.android.gms.ads.nativead.NativeAd
import net.sollelor.app.RffrHelper

class InterstitialAdLoadedListener(
    private val interstitial: NativeAdHolder,
    private val listener: AdEventListener?
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        interstitial.action = false
        interstitial.ready = true
        RffrHelper.handle(interstitial.adUnitId, ad)
        val origin = interstitial.adLayout?.ad
        if (origin != null) {
            origin.destroy()
        }
        interstitial.adLayout?.ad = null
        interstitial.ad = ad
        listener?.onAdLoaded()
    }
}
