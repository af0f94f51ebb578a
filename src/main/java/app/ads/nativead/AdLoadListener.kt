/*
 * Relays ad load failures and clicks from the Google ads listener to the request's optional
 * callback. On failure it also clears the loading skeleton and hides the ad container.
 */
package app.ads.nativead

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadListener(
    val loader: AdLoadRequest,
    val holder: NativeAdContainer
) : AdListener() {
    override fun onAdFailedToLoad(e: LoadAdError) {
        loader.callback?.onAdFailedToLoad(e.message)
        holder.hideSkeleton()
        loader.container.visibility = View.GONE
    }

    override fun onAdClicked() {
        super.onAdClicked()
        loader.callback?.onAdClicked()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
