/*
 * Receives each loaded native ad, logs it with the request's ad unit id, stores it in the
 * container for binding, and then notifies the callback.
 */
package app.ads.nativead

import com.google.android.gms.ads.nativead.NativeAd
import net.sollelor.app.AdLoadLogger

class NativeAdLoadListener(
    val loader: AdLoadRequest,
    val holder: NativeAdContainer
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLoadLogger.log(
            loader.adUnitId,
            nativeAd
        )

        holder.nativeAd = nativeAd
        loader.callback?.onAdLoaded()
    }
}
