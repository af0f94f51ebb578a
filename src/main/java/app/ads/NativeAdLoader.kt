/*
 * Function object that, when invoked, builds an AdLoader for the holder's context and ad unit,
 * routes loaded native ads and load failures to listeners that get the holder and callback, and
 * then loads with a default AdRequest.
 */
package app.ads

import app.listener.AdEventListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

class NativeAdLoader(
    private val owner: NativeAdHolder,
    private val callback: AdEventListener?
) : () -> Unit {
    override fun invoke() {
        AdLoader.Builder(
            owner.context,
            owner.adUnitId
        ).run {
            forNativeAd(NativeAdHolderLoadedListener(owner, callback))
            withAdListener(AdLoadFailureListener(owner, callback))
            // run has to return the builder so build() is called on it.
            this
        }.build().run {
            loadAd(AdRequest.Builder().build())
        }
    }
}
