/*
 * Checks a dot drawer that paints one circle of the options' radius at a given centre, taking its
 * colour or its place from an animation value. The drawer's third constructor argument picks the
 * kind of value it handles: with 0 it reads a ColorPalette, with 1 a PositionValue, and a value of
 * the other kind draws nothing. The options, bitmap and canvas are fields shared by the steps of
 * one test, so a test can change options.interactive or options.orientation part way through. Each
 * colour read clears the bitmap first.
 */
package app.indicator.draw

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.rd.draw.data.Orientation
import indicator.IndicatorOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import values.ColorPalette
import values.PositionValue

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleDrawerTest {

    /**
     * Position indexes the drawer compares against: first 1, selected 2, last 0. A radius of 4
     * keeps each dot small on the 60x60 bitmap.
     */
    private val options = IndicatorOptions().apply {
        radius = 4
        colorDefaultColor = Color.GRAY
        colorUnselectedColor = Color.BLUE
        colorFirstPosition = 1
        colorSelectedPosition = 2
        colorLastPosition = 0
    }
    private val bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
    private val canvas = Canvas(bitmap)
    private val palette = ColorPalette().apply { selectedColor = Color.RED; unselectedColor = Color.GREEN }

    /**
     * Clears the bitmap, draws one dot at (30, 30) with a colour drawer and reads the centre
     * pixel, so each call sees only its own dot.
     */
    private fun colorAt(position: Int): Int {
        bitmap.eraseColor(Color.TRANSPARENT)
        CircleDrawer(Paint(), options, 0).draw(canvas, palette, position, 30, 30)
        return bitmap.getPixel(30, 30)
    }

    @Test
    fun colourDrawerPaintsTheSelectedDotsInTheAnimatedColours() {
        // Without interactive, position 1 gets the palette's selected colour and position 0 its
        // unselected colour; any other position gets the default grey.
        assertEquals(Color.RED, colorAt(1))
        assertEquals(Color.GREEN, colorAt(0))
        assertEquals(Color.GRAY, colorAt(2))
        // With interactive on, the selected colour moves to position 2 and the unselected colour
        // to position 1.
        options.interactive = true
        assertEquals(Color.RED, colorAt(2))
        assertEquals(Color.GREEN, colorAt(1))
    }

    @Test
    fun positionDrawerMovesTheSelectedDotAlongTheOrientation() {
        // The value's positions replace the x coordinate: position 1 is drawn at x=10 in the
        // unselected blue, and position 0 at x=50 in the default grey.
        val value = PositionValue().apply { selectedPosition = 10; defaultPosition = 50 }
        val drawer = CircleDrawer(Paint(), options, 1)
        drawer.draw(canvas, value, 1, 30, 30)
        assertEquals(Color.BLUE, bitmap.getPixel(10, 30))
        drawer.draw(canvas, value, 0, 30, 30)
        assertEquals(Color.GRAY, bitmap.getPixel(50, 30))
        // In vertical orientation the same value moves y instead, so the dot lands at (30, 10).
        options.orientation = Orientation.VERTICAL
        drawer.draw(canvas, value, 1, 30, 30)
        assertEquals(Color.BLUE, bitmap.getPixel(30, 10))
    }

    @Test
    fun aValueOfTheOtherKindDrawsNothing() {
        CircleDrawer(Paint(), options, 1).draw(canvas, palette, 1, 30, 30)
        CircleDrawer(Paint(), options, 0).draw(canvas, PositionValue(), 1, 30, 30)
        // Neither mismatched call paints, so the centre stays transparent. JUnit gives each test a
        // new instance, so the bitmap starts clear.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(30, 30))
    }
}
