/*
 * Binds a newly loaded native ad into the big banner's template view. If the activity is gone, the
 * ad is destroyed at once. Otherwise the previous ad is destroyed and replaced, and its headline,
 * body, call-to-action, icon and media are filled in. Missing optional assets are hidden, and the
 * view is registered with the SDK and shown. The loading animation is then hidden and the listener
 * is notified.
 */
package app.ads

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.listener.AdEventListener
import com.blankj.utilcode.util.ActivityUtils
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import net.sollelor.app.AdLoadLogger
import net.sollelor.app.ad.GlobalBigBannerAd

class BigBannerAdLoadedListener(
    private val adView: GlobalBigBannerAd,
    private val listener: AdEventListener?
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        adView.adLoaded = false
        adView.lastFailureTime = System.currentTimeMillis()
        // Nothing will ever show this ad, so it is destroyed here to release it.
        if (!ActivityUtils.isActivityAlive(adView.activity)) {
            ad.destroy()
            return
        }
        AdLoadLogger.log(adView.adUnitId, ad);
        // The old ad is destroyed and cleared before the new one is stored, so the view keeps only
        // one native ad.
        val origin = adView.adView?.nativeAd
        if (origin != null) {
            origin.destroy()
        }
        adView.adView?.nativeAd = null
        if (adView.adView != null) {
            adView.adView!!.nativeAd = ad

            // The template is found through the view's root. If it is absent, no assets are bound,
            // but the loader is still hidden and the listener is still told the ad loaded.
            val adTemplateView = adView.adView!!.rootView.findViewById<NativeAdView>(R.id.native_ad_view)
            adTemplateView?.run {
                headlineView = findViewById(R.id.ad_headline)
                bodyView = findViewById(R.id.ad_body)
                callToActionView = findViewById(R.id.ad_call_to_action)
                iconView = findViewById(R.id.ad_app_icon)


                // Some assets are guaranteed to be in every NativeAd.

                (headlineView as TextView).text = ad.headline

                // These assets aren't guaranteed to be in every NativeAd, so they need to be
                // checked before being shown.
                mediaView = findViewById(R.id.ad_media)
                // Body, call-to-action and icon each set visibility in both branches. An asset
                // hidden for an earlier ad therefore reappears when the new ad provides it.
                if (ad.body == null) {
                    bodyView?.visibility = View.GONE
                } else {
                    bodyView?.visibility = View.VISIBLE
                    (bodyView!! as TextView).text = ad.body
                }
                if (ad.callToAction == null) {
                    callToActionView?.visibility = View.GONE
                } else {
                    callToActionView?.visibility = View.VISIBLE
                    (callToActionView as TextView).text = ad.callToAction
                }
                if (ad.icon == null) {
                    iconView?.visibility = View.GONE
                } else {
                    (iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                    iconView?.visibility = View.VISIBLE
                }

                if (mediaView != null) {
                    if (ad.mediaContent != null) {
                        mediaView!!.setMediaContent(ad.mediaContent!!)
                    }
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating
                // your native ad view with this native ad.
                setNativeAd(ad)
                visibility = View.VISIBLE
            }

            adView.adView!!.hideLottieLoader()

        }

        // Uses a safe call so it also runs when adView is null. With a view present, the loader
        // was already hidden above.
        if (adView.refreshPending) {
            adView.adView?.hideLottieLoader()
        }

        listener?.onAdLoaded()
    }
}
