package coroutine

import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job

/**
 * A future that completes with a coroutine job: [ResultFutureHandler] passes the job's end on to it.
 */
class JobFuture<R>(job: Job) {
    @JvmField
    val future: SettableFuture<R> = SettableFuture.create()

    init {
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(ResultFutureHandler(this as JobFuture<Any>))
    }
}
