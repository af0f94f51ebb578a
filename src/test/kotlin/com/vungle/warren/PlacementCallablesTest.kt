/*
 * Registers stub services on the ServiceLocator so that CanPlayAdCallable and
 * BannerValidationCallable run on an SdkState driven by a test flag and on a database-backed
 * Persistence. setUp must run first: it registers the providers, fetches Persistence and stores a
 * "banner" placement with one ready banner ad. The canPlay and validate helpers build a callable
 * and call it on the test thread. Tests then add placements and ads, or flip the flag, to cover
 * each rule. Validation errors come back through a proxy listener, which records their codes in
 * call order.
 */
package com.vungle.warren

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vungle.warren.AdConfig.AdSize
import com.vungle.warren.error.VungleException
import com.vungle.warren.model.Advertisement
import com.vungle.warren.model.Placement
import com.vungle.warren.model.admarkup.AdMarkup
import com.vungle.warren.persistence.Persistence
import com.vungle.warren.utility.Timeouts
import com.vungle.warren.utility.Utilities
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tasks.JobRunner

// CanPlayAdCallable and BannerValidationCallable over the locator's services
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacementCallablesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locator = ServiceLocator.getInstance(app)
    /**
     * The registered SdkState reads this on every isInitialized call, so setting it to false
     * mid-test takes effect on the next callable.
     */
    private var initialized = true
    private val errors = mutableListOf<Int>()
    /**
     * A dynamic proxy answers every AdEventListener method with null; only onError does anything,
     * appending the exception code carried in its second argument.
     */
    private val listener = SynchronizedAdEventListener(Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AdEventListener::class.java)) { _, method, args ->
        if (method.name == "onError") errors += (args[1] as VungleException).exceptionCode
        null
    } as AdEventListener)
    private lateinit var persistence: Persistence

    /**
     * Wraps an instance that already exists as a Provider, so the locator hands back that same
     * object.
     */
    private fun provide(service: Any) = object : ServiceLocator.Provider() {
        override fun create() = service
    }

    /**
     * Saves an ad tied to the placement, with state READY or, when ready is false, 0.
     */
    private fun ad(id: String, placement: String, size: AdSize, eventId: String? = null, ready: Boolean = true) =
        persistence.save(Advertisement(id, placement, eventId, AdConfig(size)).apply {
            state = if (ready) Advertisement.READY else 0
        })

    @Before
    fun setUp() {
        locator.register(SdkState::class.java, provide(object : SdkState {
            override fun isInitialized() = initialized
            override fun getPlacementIds() = emptyList<String>()
        }))
        locator.register(Utilities::class.java, provide(Utilities(Executors.newSingleThreadExecutor(), app.filesDir)))
        locator.register(JobRunner::class.java, provide(JobRunner()))
        locator.register(Timeouts::class.java, provide(Timeouts(5000)))
        // Persistence comes from DatabaseProvider rather than a fixed object, so it must be read
        // back from the locator after it is registered.
        locator.register(Persistence::class.java, DatabaseProvider(locator))
        persistence = locator.getService(Persistence::class.java)
        persistence.save(Placement("banner", AdSize.BANNER, false, 0))
        ad("banner-ad", "banner", AdSize.BANNER)
    }

    private fun canPlay(placement: String, size: AdSize, markup: AdMarkup? = null) =
        CanPlayAdCallable(app, markup, placement, size).call()

    private fun validate(placement: String, size: AdSize) =
        BannerValidationCallable(placement, listener, locator, size).call()

    @Test
    fun aReadyAdOfThePlacementsSizeCanPlay() {
        assertTrue(canPlay("banner", AdSize.BANNER))
    }

    @Test
    fun nothingPlaysBeforeInitOrWithoutAStoredPlacementAndReadyAd() {
        // Four separate cases each give false: an unknown placement, a placement with no ad, an ad
        // not in READY state, and an uninitialized SDK.
        assertFalse(canPlay("unknown", AdSize.BANNER))
        persistence.save(Placement("empty", AdSize.BANNER, false, 0))
        assertFalse(canPlay("empty", AdSize.BANNER))
        persistence.save(Placement("waiting", AdSize.BANNER, false, 0))
        ad("waiting-ad", "waiting", AdSize.BANNER, ready = false)
        assertFalse(canPlay("waiting", AdSize.BANNER))
        initialized = false
        assertFalse(canPlay("banner", AdSize.BANNER))
    }

    @Test
    fun sizesMustMatchTheRules() {
        // A BANNER ad does not serve a BANNER_SHORT request on a plain placement.
        assertFalse(canPlay("banner", AdSize.BANNER_SHORT))
        // An MREC plays from a default-size placement and ad of template type 3 only
        persistence.save(Placement("mrec", AdSize.VUNGLE_DEFAULT, false, 3))
        ad("mrec-ad", "mrec", AdSize.VUNGLE_DEFAULT)
        assertTrue(canPlay("mrec", AdSize.VUNGLE_MREC))
        persistence.save(Placement("full", AdSize.VUNGLE_DEFAULT, false, 0))
        ad("full-ad", "full", AdSize.VUNGLE_DEFAULT)
        // The same default-size setup with template type 0 refuses an MREC request.
        assertFalse(canPlay("full", AdSize.VUNGLE_MREC))
        // A template placement needs the markup's event id, then any banner size fits another
        persistence.save(Placement("template", AdSize.BANNER, true, 0))
        ad("template-ad", "template", AdSize.BANNER_SHORT, eventId = "ev")
        // Without markup the event id is not matched, so the size difference alone makes this
        // false.
        assertFalse(canPlay("template", AdSize.BANNER_LEADERBOARD))
        assertTrue(canPlay("template", AdSize.BANNER_LEADERBOARD, AdMarkup("ev")))
    }

    @Test
    fun aBannerPlacementThatCanPlayIsValid() {
        val result = validate("banner", AdSize.BANNER)
        assertTrue(result.first)
        // The second element of the pair is the very object that persistence.load returns for
        // "banner".
        assertSame(persistence.load(Placement::class.java, "banner").get(), result.second)
        assertEquals(emptyList<Int>(), errors)
    }

    @Test
    fun bannerValidationReportsItsErrorCodes() {
        assertFalse(validate("", AdSize.BANNER).first)
        assertNull(validate("unknown", AdSize.BANNER).second)
        val fullScreen = validate("banner", AdSize.VUNGLE_DEFAULT)
        assertFalse(fullScreen.first)
        assertEquals("banner", fullScreen.second.id)
        persistence.save(Placement("empty", AdSize.BANNER, false, 0))
        assertEquals("empty", validate("empty", AdSize.BANNER).second.id)
        initialized = false
        assertFalse(validate("banner", AdSize.BANNER).first)
        // Traced one code per validate call, in order: "" gives 13, "unknown" gives 13, a banner
        // placement asked for VUNGLE_DEFAULT gives 30, a placement with no ad gives 10, and the
        // uninitialized SDK gives 9.
        assertEquals(listOf(13, 13, 30, 10, 9), errors)
    }
}
