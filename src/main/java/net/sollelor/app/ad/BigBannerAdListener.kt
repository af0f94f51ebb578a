/*
 * Handles a failed native load for GlobalBigBannerAd by clearing its loaded flag, recording the
 * failure time, hiding its container and Lottie loader, and passing the error message on.
 */
package net.sollelor.app.ad

import android.view.View
import app.listener.AdEventListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BigBannerAdListener(private val ad: GlobalBigBannerAd,private val callback: AdEventListener?) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // Resetting adLoaded undoes the early guard set in loadNativeAd, so a later call can try
        // again.
        ad.adLoaded = false
        ad.lastFailureTime = System.currentTimeMillis()
        ad.adContainer.visibility = View.GONE
        if (ad.showLottie) {
            ad.adView?.hideLottieLoader()
        }
        callback?.onAdFailedToLoad(adError.message)
    }
}
