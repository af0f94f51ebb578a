/*
 * Tests AdFootprintTracker's pacing while the system clock is moved forward by hand. An
 * interstitial must wait 25 seconds and also be out of the last two recorded steps. A page ad is
 * refused when the last step is no page or right after an ad chain. Pages recorded within 300 ms
 * replace each other, and a trail left idle for minutes is cleared.
 */
package app.ads

import android.os.SystemClock
import net.sollelor.app.TestApp
import net.sollelor.app.ad.FootprintType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

// The pacing rules that decide when an ad may show
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdFootprintTrackerTest {
    @Before
    fun setUp() {
        TestApp.start()
    }

    /**
     * Sets the wall clock to the current uptime plus millis; the gaps between recorded steps come
     * only from these calls.
     */
    private fun later(millis: Long) = SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + millis)

    @Test
    fun noInterstitialWithin25SecondsOfTheLastOrRightAfterIt() {
        AdFootprintTracker.recordPage("A")
        assertTrue(AdFootprintTracker.canShowInterstitial())
        AdFootprintTracker.record(FootprintType.INTERSITIAL_AD, "")
        assertFalse(AdFootprintTracker.canShowInterstitial())
        // 26 s clears the 25-second gap, so only the last-two-steps rule still blocks.
        later(26_000)
        // still one of the last two steps
        AdFootprintTracker.recordPage("B")
        assertFalse(AdFootprintTracker.canShowInterstitial())
        // The second's gap keeps C from replacing B under the 300 ms rule; with C added the last
        // two steps are B and C, so an interstitial is allowed again.
        later(1_000)
        AdFootprintTracker.recordPage("C")
        assertTrue(AdFootprintTracker.canShowInterstitial())
    }

    @Test
    fun aPageAdIsAllowedOnlyOnAPageNotRightAfterAnAdChain() {
        AdFootprintTracker.recordPage("A")
        AdFootprintTracker.recordPageWithAd("A")
        AdFootprintTracker.recordPage("B")
        later(1_000)
        AdFootprintTracker.record(FootprintType.INTERSITIAL_AD, "")
        // the last step is no page
        assertFalse(AdFootprintTracker.isPageAllowed())
        later(1_000)
        // A second later, the trail ends in a page again, so a page ad may show.
        AdFootprintTracker.recordPage("C")
        assertTrue(AdFootprintTracker.isPageAllowed())

        AdFootprintTracker.recordPageWithAd("C")
        AdFootprintTracker.record(FootprintType.INTERSITIAL_AD, "")
        later(1_000)
        AdFootprintTracker.recordPage("D")
        // right after an interstitial that followed a page with an ad
        assertFalse(AdFootprintTracker.isPageAllowed())
    }

    @Test
    fun pagesWithin300msReplaceEachOtherAndAnIdleTrailIsCleared() {
        AdFootprintTracker.record(FootprintType.INTERSITIAL_AD, "")
        AdFootprintTracker.recordPage("A")
        AdFootprintTracker.recordPage("B")
        // B replaced A, so the trail is interstitial, B: two steps, any page allowed
        assertTrue(AdFootprintTracker.isPageAllowed())
        assertFalse(AdFootprintTracker.canShowInterstitial())
        // Six minutes without steps clear the trail, so with only C in it the earlier interstitial
        // no longer blocks.
        later(6 * 60_000)
        AdFootprintTracker.recordPage("C")
        assertTrue(AdFootprintTracker.canShowInterstitial())
    }
}
