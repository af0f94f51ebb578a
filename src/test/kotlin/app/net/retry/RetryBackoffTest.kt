/*
 * Checks how the retry backoff reacts to HTTP status codes: its failure count, and the next retry
 * time it sets, measured from just before each call.
 */
package app.net.retry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class RetryBackoffTest {
    private val backoff = RetryBackoff()

    private fun waitAfter(status: Int): Long {
        val before = System.currentTimeMillis()
        backoff.handleStatus(status)
        return backoff.nextRetryTime - before
    }

    @Test
    fun serverErrorsBackOffExponentiallyWithJitter() {
        val first = waitAfter(503)
        val second = waitAfter(429)

        assertEquals(2, backoff.failureCount)
        // The bounds allow a base of 2 ms after one failure and 4 ms after two, doubling per
        // failure, plus up to 1000 ms of jitter.
        assertTrue(first in 2L..1002L)
        assertTrue(second in 4L..1004L)
    }

    @Test
    fun successAndNotFoundOrUnauthorizedResetTheFailures() {
        // Each round adds one failure with a 500, then checks that a 200, 401 or 404 brings the
        // count back to zero.
        for (status in listOf(200, 401, 404)) {
            backoff.handleStatus(500)
            backoff.handleStatus(status)
            assertEquals(0, backoff.failureCount)
        }
    }

    @Test
    fun otherClientErrorsWaitADay() {
        val wait = waitAfter(400)
        // A 400 sets the next retry 24 hours ahead; the extra 100 ms allows for time passing
        // during the call.
        assertTrue(wait in TimeUnit.HOURS.toMillis(24)..TimeUnit.HOURS.toMillis(24) + 100)
    }
}
