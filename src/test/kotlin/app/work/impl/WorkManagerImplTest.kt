/*
 * Runs WorkManagerImpl on a single background thread, used as its executor, its task executor and
 * the WorkManagerTaskExecutor, with jobs going to Robolectric's shadow JobScheduler.
 * CountingWorker counts runs in a shared field that each test resets first. Database reads go
 * through state on the background thread, and waits idle the main looper because results are
 * delivered there. tearDown idles once more and closes the database on that same thread before
 * shutting it down.
 */
package app.work.impl

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.jobs.SystemJobInfoConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Counts each doWork call and succeeds; runs is shared across tests, so each test sets it to zero
 * first.
 */
class CountingWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        runs++
        return Result.success()
    }

    companion object {
        /**
         * Volatile because doWork runs on a worker thread while the test thread reads the count.
         */
        @Volatile
        var runs = 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkManagerImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One thread for everything, so database work runs in order and never on the main thread.
     */
    private val background = Executors.newSingleThreadExecutor()
    private val workManager = WorkManagerImpl(
        app,
        Configuration.Builder().setExecutor(background).setTaskExecutor(background).build(),
        WorkManagerTaskExecutor(background)
    )
    private val jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        // Closes on the background thread and waits up to five seconds, so the close has finished
        // before the executor shuts down.
        background.submit { workManager.mWorkDatabase.close() }.get(5, TimeUnit.SECONDS)
        background.shutdown()
    }

    // Room refuses the main thread: read the database on the task executor
    private fun state(id: String): WorkInfo.State? =
        background.submit<WorkInfo.State?> { workManager.mWorkDatabase.workSpecDao().getState(id) }
            .get(5, TimeUnit.SECONDS)

    /**
     * Matches jobs by the work spec id kept in their extras.
     */
    private fun pendingJobsFor(id: String) = jobScheduler.allPendingJobs.filter {
        it.extras.getString(SystemJobInfoConverter.EXTRA_WORK_SPEC_ID) == id
    }

    @Test
    fun enqueuedWorkIsStoredScheduledAndRun() {
        CountingWorker.runs = 0
        val request = OneTimeWorkRequest.Builder(CountingWorker::class.java).addTag("t").build()

        // Blocks until the enqueue has been handled, for up to five seconds.
        workManager.enqueue(listOf(request)).result.get(5, TimeUnit.SECONDS)
        // Read right after enqueue, before the run could remove the job.
        val scheduledJobs = pendingJobsFor(request.stringId)

        // The worker's result comes back through the main thread
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to five seconds, idling the main looper on each pass.
        while (state(request.stringId) != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state(request.stringId))
        assertEquals(1, CountingWorker.runs)
        assertEquals(1, scheduledJobs.size)
        // Finished work leaves no job behind
        assertEquals(0, pendingJobsFor(request.stringId).size)
    }

    @Test
    fun constrainedWorkWaitsForItsJobInsteadOfStarting() {
        CountingWorker.runs = 0
        val request = OneTimeWorkRequest.Builder(CountingWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiresCharging(true).build())
            .build()

        workManager.enqueue(listOf(request)).result.get(5, TimeUnit.SECONDS)
        // Gives any pending main-thread callback a chance to run before checking that nothing
        // started.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WorkInfo.State.ENQUEUED, state(request.stringId))
        assertEquals(0, CountingWorker.runs)
        // Exactly one job, and it carries the charging constraint.
        assertTrue(pendingJobsFor(request.stringId).single().isRequireCharging)
    }

    @Test(expected = IllegalArgumentException::class)
    fun enqueueNeedsAtLeastOneRequest() {
        // An empty list is rejected at once.
        workManager.enqueue(emptyList())
    }
}
