/*
 * Checks the conversion of WorkManager work specs into JobScheduler JobInfo objects for
 * SystemJobService. Two helpers build one-time specs with chosen constraints and an optional
 * initial delay, stamping the period start with the current time. The tests then read the job's
 * id, service, extras, constraints, latency, periodicity, backoff and network fields.
 */
package app.jobs

import android.app.Application
import android.app.job.JobInfo
import android.content.ComponentName
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.model.WorkSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemJobInfoConverterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val converter = SystemJobInfoConverter(app)

    /**
     * The period start is set to now so that the latency check below can allow from 9 to 10
     * minutes for a 10-minute delay, covering the time between building and converting.
     */
    private fun spec(constraints: Constraints, delayMinutes: Long = 0): WorkSpec =
        OneTimeWorkRequest.Builder(ListenableWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
            .build().workSpec.also { it.periodStartTime = System.currentTimeMillis() }

    /**
     * Converts a spec that carries only the given network type, with job id 1.
     */
    private fun network(type: NetworkType) =
        converter.convert(spec(Constraints.Builder().setRequiredNetworkType(type).build()), 1)

    @Test
    fun convertsAWorkSpecIntoAJobForSystemJobService() {
        val workSpec = spec(Constraints.Builder()
            .setRequiresCharging(true)
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build(), delayMinutes = 10)

        // The job id is the number passed in, not one taken from the spec; the spec's own id
        // travels in the extras under EXTRA_WORK_SPEC_ID.
        val job = converter.convert(workSpec, 7)

        assertEquals(7, job.id)
        assertEquals(ComponentName(app, SystemJobService::class.java), job.service)
        assertEquals(workSpec.id, job.extras.getString(SystemJobInfoConverter.EXTRA_WORK_SPEC_ID))
        assertTrue(job.isRequireCharging)
        assertTrue(job.isRequireBatteryNotLow)
        assertFalse(job.isRequireStorageNotLow)
        // CONNECTED maps to NETWORK_TYPE_ANY; storage-not-low stays off because it was not asked
        // for.
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)
        assertTrue(job.minLatencyMillis in TimeUnit.MINUTES.toMillis(9)..TimeUnit.MINUTES.toMillis(10))
        // WorkManager's default backoff policy is exponential, and the job carries it over.
        assertEquals(JobInfo.BACKOFF_POLICY_EXPONENTIAL, job.backoffPolicy)
    }

    @Test
    fun periodicWorkBecomesAPeriodicJobAndIdleWorkGetsNoBackOff() {
        // A one-hour periodic request becomes a periodic job with a one-hour interval.
        val periodic = PeriodicWorkRequest.Builder(ListenableWorker::class.java, 1, TimeUnit.HOURS)
            .build().workSpec
        val job = converter.convert(periodic, 2)
        assertTrue(job.isPeriodic)
        assertEquals(TimeUnit.HOURS.toMillis(1), job.intervalMillis)

        // JobInfo.Builder refuses backoff criteria on a job that requires device idle, so this
        // conversion succeeds only if no backoff is set for it.
        val idle = converter.convert(spec(Constraints.Builder().setRequiresDeviceIdle(true).build()), 3)
        assertTrue(idle.isRequireDeviceIdle)
    }

    @Test
    fun eachNetworkTypeMapsToItsJobNetwork() {
        // NOT_REQUIRED maps to NONE and METERED to CELLULAR. JobInfo has no network type for
        // TEMPORARILY_UNMETERED, so that case is checked through the capability on the required
        // NetworkRequest.
        assertEquals(JobInfo.NETWORK_TYPE_NONE, network(NetworkType.NOT_REQUIRED).networkType)
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, network(NetworkType.UNMETERED).networkType)
        assertEquals(JobInfo.NETWORK_TYPE_NOT_ROAMING, network(NetworkType.NOT_ROAMING).networkType)
        assertEquals(JobInfo.NETWORK_TYPE_CELLULAR, network(NetworkType.METERED).networkType)
        assertTrue(network(NetworkType.TEMPORARILY_UNMETERED).requiredNetwork!!
            .hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED))
    }
}
