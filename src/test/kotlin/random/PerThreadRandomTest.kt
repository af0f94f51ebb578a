/*
 * Checks that PerThreadRandom stays in its ranges, that it keeps a separate java.util.Random for
 * each thread, and that SdkRandomFactory falls back to PlatformRandom. The nextInt ranges are
 * half-open, so nextInt(5, 8) may give 5, 6 or 7. nextBits(4) gives 0 to 15, and nextBits(0) gives
 * only 0.
 */
package random

import app.compat.SdkRandomFactory
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import platform.PlatformRandom

class PerThreadRandomTest {

    @Test
    fun givesNumbersInRange() {
        val random = PerThreadRandom()
        repeat(100) {
            assertTrue(random.nextInt(10) in 0 until 10)
            assertTrue(random.nextInt(5, 8) in 5 until 8)
            assertTrue(random.nextDouble() in 0.0..1.0)
        }
        assertTrue(random.nextBits(4) in 0 until 16)
        assertTrue(random.nextBits(0) == 0)
    }

    @Test
    fun eachThreadHasItsOwnGenerator() {
        val random = PerThreadRandom()
        val here = random.delegate
        var there: java.util.Random? = null
        // join() makes the thread finish before the asserts, so there is already set when it is
        // checked.
        Thread { there = random.delegate }.apply { start(); join() }
        assertSame(here, random.delegate)
        assertNotSame(here, there)
    }

    @Test
    fun anUnknownSdkGetsThePlatformRandom() {
        assertTrue(SdkRandomFactory().createRandom() is PlatformRandom)
    }
}
