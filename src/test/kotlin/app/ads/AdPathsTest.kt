/*
 * Exercises each ad path of the app inside a Host activity whose content is one empty FrameLayout.
 * Most tests first let a load fail, with TestApp.idle letting queued and delayed work run, and
 * check what the app shows or runs then. The success side is reached by calling the app's own load
 * callbacks by hand with the Fake ads defined at the end. The listener appends "loaded" or
 * "failed" to events, so a test can check which callbacks came and how often.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.nativead.AdLoadRequest
import app.ads.nativead.ExitAppAdView
import app.ads.nativead.NativeAdContainer
import app.ads.nativead.NativeAdLoadListener
import app.filedetail.ExitDialog
import app.listener.AdEventListener
import app.rewarded.RewardedAdConfig
import app.rewarded.RewardedAdHolder
import app.rewarded.RewardedLoadCallback
import app.ui.handlers.AdGate
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.ad.GlobalBigBannerAd
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.ui.activity.OpenAdActivity
import net.sollelor.app.utils.updateLastAdTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

// The ad paths through the app's own code, with the Google Mobile Ads stand-in answering "no
// fill"; a loaded ad is handed to the app's listener as the SDK would on success.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdPathsTest {
    /**
     * A plain BaseActivity subclass that Robolectric can build and set up.
     */
    class Host : BaseActivity()

    private lateinit var host: Host
    private lateinit var container: FrameLayout
    private val events = mutableListOf<String>()
    private val listener = object : AdEventListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailedToLoad(error: String?) { events += "failed" }
    }

    @Before
    fun setUp() {
        TestApp.start()
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The container is the activity's content, so views bound into it sit in a live activity.
        container = FrameLayout(host).also { host.setContentView(it) }
    }

    @Test
    fun pageBannerHidesItsContainerWhenNoAdComes() {
        GlobalBannerAd(host).loadAd("banner", container, listener)
        // 100 ms of idling lets the failed load come back before the checks.
        TestApp.idle(100)
        assertEquals(View.GONE, container.visibility)
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun pageBannerBindsALoadedAd() {
        val banner = GlobalBannerAd(host)
        banner.loadAd("banner", container, listener)
        // Rebuilds the request and listener chain that loadAd sets up and feeds it a loaded ad;
        // FakeNativeAd has no body, which is why ad_body ends up GONE.
        val request = AdLoadRequest(host, "banner", container, BannerAdListener(banner, listener))
        NativeAdLoadListener(request, banner.adView as NativeAdContainer).onNativeAdLoaded(FakeNativeAd())
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Headline", container.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertEquals(View.GONE, container.findViewById<View>(R.id.ad_body).visibility)
        assertEquals(listOf("loaded"), events)
    }

    @Test
    fun bigBannerHidesOnFailureAndBindsALoadedAd() {
        val big = GlobalBigBannerAd(host)
        big.setup("big-banner", container)
        big.loadNativeAd(listener)
        TestApp.idle(100)
        assertEquals(View.GONE, container.visibility)
        assertTrue(big.lastFailureTime > 0)

        // The loaded callback binds into the same container even after a failure was recorded, and
        // makes the ad view visible.
        app.ads.BigBannerAdLoadedListener(big, listener).onNativeAdLoaded(FakeNativeAd())
        assertEquals("Headline", container.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.native_ad_view).visibility)
    }

    @Test
    fun interstitialGateRunsTheActionAtOnceWhenNoAdCame() {
        val manager = InterstitialAdManager()
        manager.load(host, "interstitial", null)
        TestApp.idle(100)
        var ran = false
        // With nothing loaded, show runs the action at once, before any idling.
        manager.show(host) { ran = true }
        assertTrue(ran)

        val gate = AdGate("interstitial")
        gate.loadAd(host)
        var gateRan = false
        gate.showAdThen(host, Runnable { gateRan = true })
        // 3.5 s of idling gives the gate time to run the action; afterwards no dialog may be left
        // showing.
        TestApp.idle(3_500)
        assertTrue(gateRan)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForegroundWhenOneIsLoaded() {
        val observer = MainApp.lifecycleObserver!!
        observer.onStart()
        // The first return to the foreground has no loaded ad, so no activity is started.
        assertNull(shadowOf(MainApp.instance).nextStartedActivity)

        MainApp.appOpenManager!!.appOpenAd = FakeAppOpenAd()
        // An ad with a load time of now, as if just loaded.
        MainApp.appOpenManager!!.loadTime = System.currentTimeMillis()
        observer.onStart()
        // Now a return to the foreground opens OpenAdActivity to show that ad.
        assertEquals(OpenAdActivity::class.java.name, shadowOf(MainApp.instance).nextStartedActivity.component!!.className)

        // within a minute of the app sending the user out, it shows none
        updateLastAdTime()
        observer.onStart()
        assertNull(shadowOf(MainApp.instance).nextStartedActivity)
    }

    @Test
    fun openAdPageClosesWhenItsAdIsDismissed() {
        val ad = FakeAppOpenAd()
        MainApp.appOpenManager!!.appOpenAd = ad
        MainApp.appOpenManager!!.loadTime = System.currentTimeMillis()
        // Setting the page up shows the held ad on it, which shownOn records.
        val page = Robolectric.buildActivity(OpenAdActivity::class.java).setup().get()
        assertSame(page, ad.shownOn)
        // Dismissal is fired by hand, as the SDK does when the user closes the ad.
        ad.callback!!.onAdDismissedFullScreenContent()
        assertTrue(page.isFinishing)
    }

    @Test
    fun rewardedAdGrantsItsRewardOnlyWhenEarned() {
        var rewarded = false
        // With no fill, the reward action grants nothing and leaves no dialog open.
        LoadAdAction(host, "rewarded", "place") { rewarded = true }.invoke()
        TestApp.idle(100)
        assertFalse(rewarded)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        // a loaded ad, handed to the chain RewardedLoadAction builds
        val adHost = AdHost(host)
        // The wrapper and holder chain that a successful load goes through; the
        // ActivityAdListener's action is what sets rewarded.
        val wrapper = AdListenerWrapper(adHost, ActivityAdListener(host) { rewarded = true })
        val holder = RewardedAdHolder().also { adHost.rewardedAdHolder = it }
        RewardedLoadCallback(RewardedAdConfig(host, "rewarded", wrapper), holder).onAdLoaded(FakeRewardedAd())
        assertTrue(rewarded)
        // FakeRewardedAd earns the reward and closes during show, so the reward is granted and the
        // holder has no ad left.
        assertFalse(holder.isAdLoaded())
    }

    @Test
    fun exitDialogShowsTheNativeAdThatLoaded() {
        val holder = NativeAdHolder(host).apply { adUnitId = "native"; container = ExitAppAdView(host) }
        // Initialising with a loader whose load fails leaves the holder's loading flag false.
        AdsInitializer.initialize(host, NativeAdLoader(holder, null))
        TestApp.idle(100)
        assertFalse(holder.loading)

        NativeAdHolderLoadedListener(holder, null).onNativeAdLoaded(FakeNativeAd())
        // A loaded ad sets the flag, and an exit dialog given this holder then shows.
        assertTrue(holder.loading)
        val dialog = ExitDialog(host).apply { nativeAdHolder = holder }
        dialog.show()
        assertTrue(dialog.isShowing)
    }

    /**
     * Gives only a headline and a call to action; the null body, icon and media exercise how the
     * binders treat missing parts.
     */
    class FakeNativeAd : NativeAd() {
        override fun getHeadline() = "Headline"
        override fun getBody(): String? = null
        override fun getCallToAction() = "Open"
        override fun getIcon(): Image? = null
        override fun getMediaContent(): MediaContent? = null
        override fun destroy() {}
    }

    class FakeAppOpenAd : AppOpenAd() {
        var callback: FullScreenContentCallback? = null
        var shownOn: Activity? = null
        override fun setImmersiveMode(immersiveMode: Boolean) {}
        /**
         * Keeps the callback so a test can fire dismissal itself; show reports the ad as shown at
         * once.
         */
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
        override fun show(activity: Activity) { shownOn = activity; callback?.onAdShowedFullScreenContent() }
    }

    // Shows itself by earning the reward and being closed, as a user who watched it to the end
    class FakeRewardedAd : RewardedAd() {
        private var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
        /**
         * The reward comes before the dismissal, so a listener has seen it earned by the time the
         * ad closes.
         */
        override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
            listener.onUserEarnedReward(object : RewardItem {})
            callback?.onAdDismissedFullScreenContent()
        }
    }
}
