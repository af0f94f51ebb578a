/*
 * Loads a Google Mobile Ads interstitial and shows it subject to AdFootprintTracker pacing. load
 * sets isLoading and, in the callback given to AdsInitializer.initialize, calls
 * InterstitialAd.load with an InterstitialLoadCallback that receives this manager, the listener
 * and the unit id. show stores its completion callback in pendingCallback and either shows the
 * loaded ad or completes at once.
 */
package app.ads

import app.helper.MiscUtils
import app.listener.AdEventListener
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdManager {

    var interstitialAd: InterstitialAd? = null
    var isLoading: Boolean = false
    /**
     * Set by every show call, including when onDone is invoked directly there.
     */
    var pendingCallback: (() -> Unit)? = null

    @Synchronized
    fun load(
        context: Context,
        id: String,
        listener: AdEventListener?
    ) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        isLoading = true

        AdsInitializer.initialize(context) {
            AdRequest.Builder().build().let { request ->
                InterstitialLoadCallback(
                    this,
                    listener,
                    id
                ).let { callback ->
                    InterstitialAd.load(
                        context,
                        id,
                        request,
                        callback
                    )
                }
            }
        }
    }

    @Synchronized
    fun show(context: Activity, onDone: () -> Unit) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        // onDone is stored before the decision; if no ad is loaded or pacing refuses, it is called
        // right away instead of showing.
        pendingCallback = onDone
        if (interstitialAd != null && AdFootprintTracker.canShowInterstitial()) {
            interstitialAd?.show(context)
        } else {
            onDone.invoke()
        }
    }
}
