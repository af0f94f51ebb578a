package net.sollelor.app.ad

import android.os.Handler
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.const__2
import androidx.lifecycle.for__2
import app.ads.AdTask
import app.ads.AdsInitializer
import app.ads.BannerAdLoadAction
import app.ads.BannerRefreshCallback
import app.ads.nativead.NativeAdContainer
import app.helper.BaseRenderer
import app.helper.MiscUtils
import app.listener.AdEventListener
import java.util.concurrent.TimeUnit

class GlobalBannerAd(val activity: AppCompatActivity) :
    for__2, AdTask {
    var adUnitId: String? = null
    var loading = false
    var adView: BaseRenderer? = null
    var active = false
    var container: ViewGroup? = null
    val refreshMessage = 1
    var paused = false

    val handler = Handler(BannerRefreshCallback(this))

    init {
        activity.lifecycle.do__5(this)
    }

    override fun display() {
        adView?.let {
            (it as NativeAdContainer).destroy()
        }
        adView = null
        if (handler.hasMessages(refreshMessage)) {
            handler.removeMessages(refreshMessage)
        }
    }

    override fun for__4(owner: const__2) {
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
                handler.sendEmptyMessageDelayed(refreshMessage, TimeUnit.SECONDS.toMillis(15L))
            }
        }
    }

    override fun if__4(owner: const__2) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        if (active) {
            paused = true
        }
    }

    override fun onStop(owner: const__2) {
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
        paused = true
        display()
    }

    companion object {
        fun loadAd(
            ad: GlobalBannerAd,
            adUnitId: String,
            container: ViewGroup,
            adLoadedListener: AdEventListener? = null,
            isCollapsible: Boolean = true
        ) {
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
