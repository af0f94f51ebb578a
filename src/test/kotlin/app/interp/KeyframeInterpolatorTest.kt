/*
 * Checks a keyframe interpolator built from five values spread evenly over inputs 0 to 1, one
 * every 0.25, and read linearly between neighbours.
 */
package app.interp

import org.junit.Assert.assertEquals
import org.junit.Test

class KeyframeInterpolatorTest {

    /**
     * Values 0, 1, 0.5, 2 and 3 sit at inputs 0, 0.25, 0.5, 0.75 and 1; the empty object body
     * makes an instance with no overrides.
     */
    private val interpolator = object : KeyframeInterpolator(floatArrayOf(0f, 1f, 0.5f, 2f, 3f)) {}

    @Test
    fun inputRunsBetweenTheTwoNearestValues() {
        // 0.6 lies 0.4 of the way from value 2 (0.5) to value 3 (2)
        assertEquals(1.1f, interpolator.getInterpolation(0.6f), 1e-5f)
        // 0.125 is halfway from 0 to 1, giving 0.5; 0.875 is halfway from 2 to 3, giving 2.5.
        assertEquals(0.5f, interpolator.getInterpolation(0.125f), 1e-5f)
        assertEquals(2.5f, interpolator.getInterpolation(0.875f), 1e-5f)
    }

    @Test
    fun inputOutsideZeroToOneIsClamped() {
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f)
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f)
    }
}
