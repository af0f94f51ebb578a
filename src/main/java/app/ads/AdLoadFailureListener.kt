/*
 * When an ad fails to load, clears the holder's loading and requested flags and passes the error
 * message to the optional event listener.
 */
package app.ads

import app.listener.AdEventListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadFailureListener(
    private val interstitial: NativeAdHolder,
    private val listener: AdEventListener?
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        interstitial.loading = false
        interstitial.requested = false
        listener?.onAdFailed(loadAdError.message)
    }
}
