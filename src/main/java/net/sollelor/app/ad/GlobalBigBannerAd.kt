/*
 * Manages a native big banner in a container for one activity and shows a Lottie loading animation
 * until a native ad is bound. setup must run first, because it fills the lateinit adUnitId and
 * adContainer and builds the LottieAdPlaceholder. loadNativeAd then builds an AdLoader whose
 * BigBannerAdLoadedListener and BigBannerAdListener both get this object. adLoaded blocks repeat
 * loads, and BigBannerAdListener resets it on failure. When shown is true, onResume posts a
 * BannerRefreshTask after 15 s and onPause cancels it; display and cancel unbind the ad and clear
 * the handler.
 */
package net.sollelor.app.ad

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdTask
import app.ads.AdsInitializer
import app.ads.BannerRefreshTask
import app.ads.BigBannerAdLoadedListener
import app.ads.nativead.LottieAdPlaceholder
import app.helper.MiscUtils
import app.listener.AdEventListener
import com.airbnb.lottie.LottieAnimationView
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView

class GlobalBigBannerAd(@JvmField val activity: AppCompatActivity) :
    DefaultLifecycleObserver, AdTask {
    @JvmField var adLoaded = false
    @JvmField var shown = false
    lateinit var adUnitId: String
    lateinit var adContainer: ViewGroup
    var adView: LottieAdPlaceholder? = null
    /**
     * -1 means no failure has been recorded yet; BigBannerAdListener stores the wall-clock time of
     * the latest failed load.
     */
    @JvmField var lastFailureTime: Long = -1L
    @JvmField val refreshIntervalSeconds = 15L
    /**
     * The no-argument Handler binds to the looper of the constructing thread.
     */
    @JvmField val handler: Handler = Handler()
    @JvmField var refreshPending = false
    var showLottie = true

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun display() {
        adView?.apply {
            nativeAd = null
        }
        adView = null
        refreshPending = false
        // Passing null removes every posted callback and message, including a pending
        // BannerRefreshTask.
        handler.removeCallbacksAndMessages(null)
    }


    @Synchronized
    fun loadNativeAd(adLoadedListener: AdEventListener?) {
        // adLoaded is set before the request starts, not when it succeeds, so calls made while a
        // load is in flight return here.
        if (adLoaded) return

        adContainer.visibility = View.VISIBLE
        adLoaded = true
        if (showLottie) {
            // Show the loading animation while no native ad is bound yet
            val placeholder = adView
            // The loader runs only when no native ad is bound yet, so reloading over a bound ad
            // leaves that ad on screen.
            if (placeholder != null && placeholder.nativeAd == null) {
                val lottieView =
                    placeholder.rootView.findViewById<LottieAnimationView>(R.id.lottie_view)
                lottieView.visibility = View.VISIBLE
                lottieView.playAnimation()
                placeholder.rootView.findViewById<NativeAdView>(R.id.native_ad_view)?.visibility =
                    View.INVISIBLE
            }
        }

        AdsInitializer.initialize(activity) {
            AdLoader.Builder(activity, adUnitId)
                .forNativeAd(BigBannerAdLoadedListener(this, adLoadedListener))
                .withAdListener(BigBannerAdListener(this, adLoadedListener))
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        if (!shown) return
        refreshPending = true
        // refreshIntervalSeconds * 1000 gives 15000 ms before BannerRefreshTask runs.
        handler.postDelayed(BannerRefreshTask(this), refreshIntervalSeconds * 1000)
    }

    override fun onPause(owner: LifecycleOwner) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        if (!shown) return
        refreshPending = false
        handler.removeCallbacksAndMessages(null)
    }

    override fun isReady(): Boolean {
        return adView?.let {
            with(it.container) {
                // Ready means the placeholder's container is visible and holds at least one child
                // view.
                visibility == View.VISIBLE && childCount != 0
            }
        } ?: false
    }

    override fun cancel() {
        display()
    }

    // Sets the ad up in the container, as the pages call it
    fun setup(adUnitId: String, adContainer: FrameLayout) = setup(this, adUnitId, adContainer)

    companion object {
        fun setup(
            ad: GlobalBigBannerAd,
            adUnitId: String,
            adContainer: FrameLayout,
            layoutId: Int = com.photobackup.restore.device.image.contacts.recovery.R.layout.y,
            isShown: Boolean = true,
            showShimmerBefore: Boolean = true
        ) {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            with(ad) {
                this.adUnitId = adUnitId
                this.adContainer = adContainer
                this.shown = isShown
                this.showLottie = showShimmerBefore
                val container = LottieAdPlaceholder(activity, adContainer, layoutId)
                this.adView = container
                // Any exception while attaching the views is ignored, and the fields assigned
                // above stay as set.
                try {
                    container.apply {
                        // The container is emptied before the placeholder root is added, and both
                        // the ad view and the Lottie view start invisible until loadNativeAd
                        // reveals the loader.
                        this.container.removeAllViews()
                        this.container.visibility = View.VISIBLE
                        this.container.addView(rootView)
                        rootView.findViewById<View>(R.id.native_ad_view).visibility =
                            View.INVISIBLE
                        rootView.findViewById<View>(R.id.lottie_view).visibility = View.INVISIBLE
                    }
                } catch (_: Exception) {

                }

            }
        }
    }
}
