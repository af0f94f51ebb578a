/*
 * Renders with Robolectric's native graphics so real pixels can be read back. One test runs
 * CardViewHelper.initialize on an SCardView's delegate and checks the background, minimum size and
 * padding it gives the card. The other installs a painter on RoundRectDrawable through
 * CardViewHelper.run or SimpleCardViewDelegate.run. It then samples a corner pixel to see whether
 * the painter rounded that corner.
 */
package app.cardview

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.test.core.app.ApplicationProvider
import com.meetsl.scardview.SCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardViewHelperTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun initializeGivesTheCardItsBackgroundMinimumSizeAndShadowPadding() {
        val card = SCardView(context)
        CardViewHelper().initialize(card.delegate, context, ColorStateList.valueOf(Color.RED),
            10f, 4f, 6f, 0, 0, 0, 0)
        assertTrue(card.background is RoundRectDrawable)
        // (10 + 6) * 2 + max(10, 5 + 10) * 2 and (15 + 6) * 2 + max(10, 7.5 + 10) * 2
        assertEquals(62, card.minimumWidth)
        assertEquals(77, card.minimumHeight)
        assertEquals(9, card.paddingLeft)
        assertEquals(12, card.paddingTop)
    }

    private fun cornerPixel(painter: RoundRectDrawable.RoundRectPainter, roundEdges: Int): Int {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        painter.drawBackground(Canvas(bitmap), RectF(0f, 0f, 100f, 100f), 20f, roundEdges,
            Paint().apply { color = Color.RED })
        // Pixel (1, 1) lies outside the arc of a corner of radius 20, so it stays transparent when
        // the corner is rounded and takes the paint's red when the corner is square.
        return bitmap.getPixel(1, 1)
    }

    @Test
    fun painterDrawsRoundCornersUnlessTheEdgesAskForSquareOnes() {
        CardViewHelper().run()
        val painter = RoundRectDrawable.painter!!
        assertEquals(Color.TRANSPARENT, cornerPixel(painter, 0))
        assertEquals(Color.RED, cornerPixel(painter, 1))
        assertEquals(Color.TRANSPARENT, cornerPixel(painter, 2))
        // The painter sits in a static slot that each run replaces, so after
        // SimpleCardViewDelegate.run an edges value of 1 gives a rounded corner too.
        SimpleCardViewDelegate().run()
        assertEquals(Color.TRANSPARENT, cornerPixel(RoundRectDrawable.painter!!, 1))
    }
}
