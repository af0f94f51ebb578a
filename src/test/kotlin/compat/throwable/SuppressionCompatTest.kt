/*
 * Checks that SuppressionCompat.addSuppressed attaches the second throwable to the first, leaving
 * exactly one suppressed entry.
 */
package compat.throwable

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class SuppressionCompatTest {

    @Test
    fun addsTheSuppressedThrowable() {
        val cause = IllegalStateException("cause")
        val suppressed = RuntimeException("suppressed")
        SuppressionCompat().addSuppressed(cause, suppressed)
        assertArrayEquals(arrayOf<Throwable>(suppressed), cause.suppressed)
    }
}
