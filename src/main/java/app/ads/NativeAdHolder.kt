/*
 * Tracks a native ad slot backed by an ExitAppAdView and implements AdTask over it.
 */
package app.ads

import android.content.Context
import android.view.View
import app.ads.nativead.ExitAppAdView
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdHolder(
    val context: Context
) : AdTask {

    var loading: Boolean = false
    var nativeAd: NativeAd? = null
    var adUnitId: String? = null
    var container: ExitAppAdView? = null
    var shown: Boolean = false
    // a load was asked for and has not answered yet
    var requested: Boolean = false

    /**
     * Cancelling reuses display, which clears the loading flag and destroys and detaches any
     * native ad held by the view.
     */
    override fun cancel() {
        loading = false
        display()
    }

    override fun display() {
        loading = false
        val adView = container
        if (adView != null) {
            adView.nativeAd?.destroy()
            adView.nativeAd = null
        }
    }

    /**
     * Ready only when the view's inner layout exists, is visible and has at least one child.
     */
    override fun isReady(): Boolean {
        val adLayout = container?.container
        return adLayout != null &&
                adLayout.visibility == View.VISIBLE &&
                adLayout.childCount != 0
    }
}
