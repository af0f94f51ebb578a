/*
 * Runs AdScheduler with a listener that puts each run job's tag into a blocking queue, so a test
 * can wait for a run with poll or show its absence with a short timed poll. Delays are driven by
 * idling the main looper's clock, and network availability by the shadow ConnectivityManager that
 * NetworkMonitor watches. The scheduler and monitor are built per test instance, so no pending job
 * carries over between tests.
 */
package com.vungle.warren

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import helper.AppSupport
import androidx.test.core.app.ApplicationProvider
import com.vungle.warren.utility.AsyncExecutor
import com.vungle.warren.utility.NetworkMonitor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import jobs.Job
import jobs.JobListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSchedulerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val ran = LinkedBlockingQueue<String>()
    private val monitor = NetworkMonitor.create(app)
    /**
     * The listener is called from the executor's thread; LinkedBlockingQueue lets the test thread
     * block until a tag arrives.
     */
    private val scheduler = AdScheduler(JobListener { ran.add(it.tag) }, AsyncExecutor(), AppSupport(), monitor)

    /**
     * Defaults: no delay, network type 0 and not unique.
     */
    private fun job(tag: String, delay: Long = 0, network: Int = 0, unique: Boolean = false) =
        Job(tag).apply { delayMs = delay; networkType = network; this.unique = unique }

    /**
     * Advances the main looper's clock, which is what brings delayed jobs due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, MILLISECONDS)

    @Test
    fun runsAJobAtOnceOrAfterItsDelay() {
        scheduler.schedule(job("now"))
        assertEquals("now", ran.poll(5, SECONDS))

        scheduler.schedule(job("later", delay = 5000))
        idle(4999)
        // Due at 5000 ms: 4999 is not enough, and one more millisecond runs it.
        assertNull(ran.poll(200, MILLISECONDS))
        idle(1)
        assertEquals("later", ran.poll(5, SECONDS))
    }

    @Test
    fun holdsNetworkJobsWhileOfflineAndRunsThemWhenANetworkComes() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With no active network, the job needing network type 1 is held while the type 0 job
        // runs.
        connectivity.setActiveNetworkInfo(null)
        scheduler.schedule(job("sync", network = 1))
        scheduler.schedule(job("local"))
        assertEquals("local", ran.poll(5, SECONDS))
        assertNull(ran.poll(200, MILLISECONDS))
        // A held job registers the scheduler's runnable with the monitor.
        assertTrue(scheduler.runnable in monitor.listeners)

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED))
        // Walks a copy of the callback list, so changes made to it during delivery do not disturb
        // the loop.
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertEquals("sync", ran.poll(5, SECONDS))
        // Once the held job has run, the runnable is no longer among the monitor's listeners.
        assertFalse(scheduler.runnable in monitor.listeners)
    }

    @Test
    fun aUniqueJobReplacesPendingJobsOfItsTagAndFixedTagJobsCanBeDropped() {
        scheduler.schedule(job("a", delay = 1000))
        // The unique job replaces the pending 1000 ms job with tag a, so a runs once, at 2000 ms.
        scheduler.schedule(job("a", delay = 2000, unique = true))
        scheduler.schedule(job("w5.if", delay = 1000))
        // Drops the pending w5.if job before it comes due.
        scheduler.removeMatchingAds()
        idle(1000)
        assertNull(ran.poll(200, MILLISECONDS))
        idle(1000)
        assertEquals("a", ran.poll(5, SECONDS))
        // Nothing else is left to run.
        idle(5000)
        assertNull(ran.poll(200, MILLISECONDS))
    }
}
