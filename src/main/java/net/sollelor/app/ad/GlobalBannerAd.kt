/*
 * Runs a refreshing banner for one activity and registers itself as that activity's lifecycle
 * observer. Loads start through AdsInitializer with a BannerAdLoadAction. Refresh message 1 goes
 * to a Handler whose BannerRefreshCallback gets this object. A refresh can be queued only while
 * active is true and paused is false. onResume clears paused and reschedules, onPause only sets
 * paused, and onStop also drops the queued message.
 */
package net.sollelor.app.ad

import android.os.Handler
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdTask
import app.ads.AdsInitializer
import app.ads.BannerAdLoadAction
import app.ads.BannerRefreshCallback
import app.ads.nativead.NativeAdContainer
import common.BaseAd
import app.helper.MiscUtils
import app.listener.AdEventListener
import java.util.concurrent.TimeUnit

class GlobalBannerAd(val activity: AppCompatActivity) :
    DefaultLifecycleObserver, AdTask {
    var adUnitId: String? = null
    @JvmField var loading = false
    @JvmField var adView: BaseAd? = null
    var active = false
    var container: ViewGroup? = null
    val refreshMessage = 1
    @JvmField var paused = false

    /**
     * Handler(Callback) binds to the looper of the thread that builds this object, so construct it
     * on a looper thread such as the main thread.
     */
    val handler = Handler(BannerRefreshCallback(this))

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun display() {
        // Assumes adView is a NativeAdContainer; the cast throws for any other BaseAd.
        adView?.let {
            (it as NativeAdContainer).destroy()
        }
        adView = null
        if (handler.hasMessages(refreshMessage)) {
            handler.removeMessages(refreshMessage)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        if (active) {
            paused = false
            scheduleRefresh()
        }
    }

    fun scheduleRefresh() {
        if (active && !paused) {
            if (!handler.hasMessages(refreshMessage)) {
                // The hasMessages check keeps at most one refresh queued, so repeated calls within
                // the 15 s (15000 ms) delay do not stack.
                handler.sendEmptyMessageDelayed(refreshMessage, TimeUnit.SECONDS.toMillis(15L))
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        // Only the flag changes here, so an already queued refresh message stays on the handler;
        // onStop is what removes it.
        if (active) {
            paused = true
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        if (active) {
            paused = true
            if (handler.hasMessages(refreshMessage)) {
                handler.removeMessages(refreshMessage)
            }
        }
    }

    override fun isReady(): Boolean = adView?.isAnimating() ?: false

    override fun cancel() {
        // Setting paused first stops scheduleRefresh from queuing a new message after display
        // removes the pending one.
        paused = true
        display()
    }

    // Loads the banner into the container, as the pages call it
    fun loadAd(adUnitId: String?, container: ViewGroup?, adLoadedListener: AdEventListener? = null) =
        loadAd(this, adUnitId!!, container!!, adLoadedListener)

    companion object {
        fun loadAd(
            ad: GlobalBannerAd,
            adUnitId: String,
            container: ViewGroup,
            adLoadedListener: AdEventListener? = null,
            isCollapsible: Boolean = true
        ) {
            // Locking on the instance makes the check and set of loading atomic, so concurrent
            // calls start at most one BannerAdLoadAction; later calls are ignored while loading
            // stays true.
            synchronized(ad) {
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                if (!ad.loading) {
                    ad.loading = true
                    AdsInitializer.initialize(
                        ad.activity,
                        BannerAdLoadAction(
                            ad,
                            adUnitId,
                            container,
                            false,
                            isCollapsible,
                            adLoadedListener
                        )
                    )
                }
            }
        }
    }
}
