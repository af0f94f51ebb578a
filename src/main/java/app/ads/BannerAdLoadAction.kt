/*
 * Configures a GlobalBannerAd and starts a native-ad load that fills its container. When invoked,
 * it copies the unit id, container and collapsible flag onto the banner. It then wraps the
 * caller's listener in a BannerAdListener and builds one AdLoadRequest, which the
 * NativeAdContainer and both loader listeners share. An optional skeleton placeholder is shown
 * before the request goes out.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import app.ads.nativead.AdLoadListener
import app.ads.nativead.AdLoadRequest
import app.ads.nativead.NativeAdContainer
import app.ads.nativead.NativeAdLoadListener
import app.listener.AdEventListener
import com.airbnb.lottie.LottieAnimationView
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import net.sollelor.app.ad.GlobalBannerAd

class BannerAdLoadAction(
    private val bannerAd: GlobalBannerAd,
    private val adUnitId: String,
    private val bannerContainer: ViewGroup,
    private val collapsible: Boolean,
    private val showSkeleton: Boolean,
    private val listener: AdEventListener?
) : () -> Unit {

    override fun invoke() {
        bannerAd.adUnitId = adUnitId
        bannerAd.container = bannerContainer
        // The collapsible constructor flag is stored in the banner's active field.
        bannerAd.active = collapsible

        val bannerListener = BannerAdListener(bannerAd, listener)
        val adLoadRequest = AdLoadRequest(
            bannerAd.activity,
            adUnitId,
            bannerContainer,
            bannerListener
        )

        val adContainer = NativeAdContainer(adLoadRequest.context, adLoadRequest.container)
        // The skeleton replaces whatever the container held and animates while the ad loads;
        // exceptions while swapping views are swallowed so the load still starts.
        if (showSkeleton) {
            val contentView = adContainer.contentView
            val skeletonContainer = contentView.findViewById<View>(R.id.skeletonContainer)
            val lottieView = contentView.findViewById<LottieAnimationView>(R.id.lottie_view)

            skeletonContainer.visibility = View.VISIBLE
            val container = adContainer.container

            try {
                container.removeAllViews()
                container.visibility = View.VISIBLE
                container.addView(contentView)
            } catch (e: Exception) {
            }

            lottieView.playAnimation()
        }

        val adLoader = AdLoader.Builder(adLoadRequest.context, adLoadRequest.adUnitId)
            .forNativeAd(NativeAdLoadListener(adLoadRequest, adContainer))
            .withAdListener(AdLoadListener(adLoadRequest, adContainer))
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
        // The container becomes the banner's view once loadAd has been called, whatever the load's
        // later outcome.
        bannerAd.adView = adContainer
    }
}
