package coroutine

import kotlinx.coroutines.Job

// Ends a scan that was cancelled: its job is cancelled, which ends the coroutine it runs in.
object ResourceReleaser {
    @JvmStatic
    fun release(job: Job) {
        job.cancel()
    }
}
