/*
 * Loads one full-screen app-open ad through the Google Mobile Ads AppOpenAd API and caches it with
 * the time it arrived. loadAd requests an ad only when no fresh one is cached, and its callback
 * stores the ad and load time. isAdAvailable then decides whether showAdIfAvailable shows the ad
 * and what shouldShowAd returns. Construction registers the object for activity and process
 * lifecycle events.
 */
package net.sollelor.app.admobad.openad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.listener.AdEventListener
import adconfig.AdUnitIds
import java.util.Date
import net.sollelor.app.AdLoadLogger
import net.sollelor.app.ui.BaseActivity
import app.appopen.AppOpenAdCallback

class AppOpenManager(val application: Application): LifecycleObserver, Application.ActivityLifecycleCallbacks {
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var appOpenAd: AppOpenAd? = null
    /**
     * Milliseconds since the epoch when the cached ad arrived; it stays 0 until the first
     * successful load.
     */
    var loadTime: Long = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // Skipping the request while a fresh ad is cached keeps a second load from replacing it.
        if (isAdAvailable()) {
            return
        }
        loadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        AdLoadLogger.log(adUnitId, ad)
                        appOpenAd = ad
                        loadTime = Date().getTime()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    }
                }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
                application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
    }

    /**
     * Example: an ad loaded at time T is available at T plus 3 hours, but at exactly T plus
     * 14400000 ms the difference is not below the limit, so this returns false.
     */
    fun isAdAvailable(): Boolean {
        // A loaded ad is used for at most 4 hours.
        return appOpenAd != null && Date().getTime() - loadTime < 14400000L
    }

    fun showAdIfAvailable(activity: BaseActivity, listener: AdEventListener) {
        if (!adDisabled && isAdAvailable()) {
            val callback = AppOpenAdCallback(this, listener)
            appOpenAd!!.setImmersiveMode(true)
            appOpenAd!!.setFullScreenContentCallback(callback)
            appOpenAd!!.show(activity)
        } else {
            // With no ad to show, the listener still receives one event so the caller can proceed,
            // and the new load serves a later call.
            listener.onEvent("")
            loadAd()
        }
    }

    /** LifecycleObserver callback for the app moving to the foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    fun shouldShowAd(): Boolean {
        isAdAvailable()
        return !adDisabled && isAdAvailable()
    }

    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        val adUnitId: String = AdUnitIds.appOpen
        /**
         * Shared by all instances; while true, no ad is shown and shouldShowAd returns false, but
         * loadAd still fetches and caches one.
         */
        var adDisabled = false
    }
}
