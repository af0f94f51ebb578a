/*
 * Fixes the numbers produced by BitmapSizing, DurationScroller and ScrollRunnable with worked
 * cases. The xhdpi qualifier sets the density to 2, which the dp conversion depends on. Each test
 * builds its own inputs and calls the helper directly, with no state shared between tests.
 */
package app.view

import android.app.Application
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import app.marquee.ScrollRunnable
import com.xiaweizi.marquee.MarqueeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xhdpi")
class ViewHelpersTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Only the size fields are set, as after a bounds-only decode.
     */
    private fun options(width: Int, height: Int) = BitmapFactory.Options().apply { outWidth = width; outHeight = height }

    @Test
    fun sampleSizeIsTheLargestPowerOfTwoKeepingTheAskedSize() {
        // 4000x3000 asked at 1000x750: a sample of 4 gives exactly 1000x750 and 8 would fall below
        // it. A zero requested width gives 1, as does an image already smaller than asked.
        assertEquals(4, BitmapSizing.calculateInSampleSize(options(4000, 3000), 1000, 750))
        assertEquals(1, BitmapSizing.calculateInSampleSize(options(4000, 3000), 0, 750))
        assertEquals(1, BitmapSizing.calculateInSampleSize(options(400, 300), 1000, 750))
    }

    @Test
    fun resizedDimensionKeepsTheAspectRatio() {
        // Both limits zero return the actual 400; only the secondary set (100) scales by 400/200
        // to 200; only the primary set returns it as is; with both set, 300 at ratio 0.5 needs 150
        // > 100, so it is cut to 100/0.5 = 200, while 150 needs 75 and stays.
        assertEquals(400, BitmapSizing.getResizedDimension(0, 0, 400, 200))
        assertEquals(200, BitmapSizing.getResizedDimension(0, 100, 400, 200))
        assertEquals(900, BitmapSizing.getResizedDimension(900, 0, 400, 200))
        assertEquals(200, BitmapSizing.getResizedDimension(300, 100, 400, 200))
        assertEquals(150, BitmapSizing.getResizedDimension(150, 100, 400, 200))
    }

    @Test
    fun anyEmptyOrMissingCollectionCounts() {
        assertFalse(BitmapSizing.isAnyEmpty(listOf(1), listOf(2)))
        assertTrue(BitmapSizing.isAnyEmpty(listOf(1), listOf(2), emptyList<Int>()))
        // A null argument also counts as empty.
        assertTrue(BitmapSizing.isAnyEmpty(null))
    }

    @Test
    fun dpToPxUsesTheScreenDensity() {
        // 1.3 dp at density 2 is 2.6 px, which comes out as 2.
        assertEquals(2, BitmapSizing.dpToPx(context, 1.3f))
    }

    @Test
    fun durationScrollerIgnoresTheDurationItIsGiven() {
        val scroller = DurationScroller(context, 250)
        scroller.startScroll(0, 0, 100, 0, 5000)
        // Both the explicit 5000 and the overload without a duration end up with the 250 given at
        // construction.
        assertEquals(250, scroller.getDuration())
        scroller.startScroll(0, 0, 100, 0)
        assertEquals(250, scroller.getDuration())
    }

    @Test
    fun marqueeScrollsSidewaysFromWhereItStands() {
        val view = MarqueeTextView(context).apply { xPaused = 30 }
        ScrollRunnable(view, 120, 800).run()
        // Starts at xPaused (30), moves by the 120 given to end at 150, horizontally only, over
        // 800 ms; running it also clears paused.
        assertEquals(30, view.scroller.startX)
        assertEquals(150, view.scroller.finalX)
        assertEquals(0, view.scroller.finalY)
        assertEquals(800, view.scroller.duration)
        assertFalse(view.paused)
    }
}
