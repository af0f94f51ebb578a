/*
 * Builds a custom native ad view from a loaded ad and swaps it into a host container, hiding the
 * loading skeleton on the way. NativeAdLoadListener stores the ad in nativeAd, then reset binds
 * its assets into the inflated layout and attaches it. show hands the ad to the NativeAdView and
 * returns false until reset has found adView. destroy empties and hides the container and releases
 * the ad.
 */
package app.ads.nativead

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import common.BaseAd

class NativeAdContainer(
    context: Context,
    container: ViewGroup
) : BaseAd() {

    val container: ViewGroup
    val contentView: View
    var nativeAd: NativeAd? = null
    var adView: NativeAdView? = null

    init {
        this.container = container
        // Inflated once with no parent so reset can add it to container later; every binding and
        // skeleton lookup searches this view.
        this.contentView = LayoutInflater.from(context).inflate(
            R.layout.custom_native_adview,
            null
        )
    }

    override fun reset() {
        // nativeAd is force-unwrapped below, so calling reset before an ad is stored throws.
        adView = contentView.findViewById(R.id.native_ad_view)
        val view = adView
        if (view != null) {
            // Registering each asset view tells the NativeAdView which child shows which asset.
            view.headlineView = view.findViewById(R.id.ad_headline)
            view.bodyView = view.findViewById(R.id.ad_body)
            view.callToActionView = view.findViewById(R.id.ad_call_to_action)
            view.iconView = view.findViewById(R.id.ad_app_icon)

            (view.headlineView as TextView).text = nativeAd!!.headline

            // Each optional asset hides its view when missing and shows it otherwise, so a reused
            // layout does not keep an earlier ad's visibility.
            if (nativeAd!!.body == null) {
                view.bodyView?.visibility = View.GONE
            } else {
                view.bodyView?.visibility = View.VISIBLE
                (view.bodyView as TextView).text = nativeAd!!.body
            }
            if (nativeAd!!.callToAction == null) {
                view.callToActionView?.visibility = View.GONE
            } else {
                view.callToActionView?.visibility = View.VISIBLE
                (view.callToActionView as TextView).text = nativeAd!!.callToAction
            }
            if (nativeAd!!.icon == null) {
                view.iconView?.visibility = View.GONE
            } else {
                (view.iconView as ImageView).setImageDrawable(nativeAd!!.icon?.drawable)
                view.iconView?.visibility = View.VISIBLE
            }
            hideSkeleton()
            // Clearing first leaves only this ad in the container; any exception here, such as
            // contentView already having another parent, is swallowed.
            try {
                container.removeAllViews()
                container.visibility = View.VISIBLE
                container.addView(contentView)
            } catch (e: Exception) {
            }
            view.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        val skeletonLayout: View = contentView.findViewById(R.id.skeletonContainer)
        if (skeletonLayout.visibility == View.VISIBLE) {
            val lottieAnimationView: LottieAnimationView =
                contentView.findViewById(R.id.lottie_view)
            lottieAnimationView.cancelAnimation()
            skeletonLayout.visibility = View.GONE
        }
    }

    override fun isAnimating(): Boolean {
        // True when the container is shown and holds at least one child.
        return container.visibility == View.VISIBLE && container.childCount != 0
    }

    override fun show(activity: Activity?): Boolean {
        if (nativeAd != null) {
            adView?.setNativeAd(nativeAd!!)
        }
        return nativeAd != null && adView != null
    }

    override fun destroy() {
        container.removeAllViews()
        container.setVisibility(View.GONE)
        if (nativeAd != null) {
            nativeAd!!.destroy()
            nativeAd = null
        }
    }

    override fun isAdLoaded(): Boolean {
        return nativeAd != null
    }
}
