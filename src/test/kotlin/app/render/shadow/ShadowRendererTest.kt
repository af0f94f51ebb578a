/*
 * Checks that the shadow renderer derives its spot, penumbra and ambient colours from one base
 * colour, keeping its RGB with fixed alphas of 68, 20 and 0, and that its paint uses the spot
 * colour.
 */
package app.render.shadow

import android.app.Application
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShadowRendererTest {

    @Test
    fun shadowColoursAreTheShadowColourAtTheirAlphas() {
        val renderer = ShadowRenderer()
        // Before any update the base colour is black.
        assertEquals(Color.argb(68, 0, 0, 0), renderer.spotColor)
        renderer.updateColors(Color.RED)
        assertEquals(Color.argb(68, 255, 0, 0), renderer.spotColor)
        assertEquals(Color.argb(20, 255, 0, 0), renderer.penumbraColor)
        assertEquals(Color.argb(0, 255, 0, 0), renderer.ambientColor)
        assertEquals(renderer.spotColor, renderer.colorPaint.color)
    }
}
