package androidx.work

import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job

/**
 * A future that completes with a coroutine job: [catch__2] passes the job's end on to it.
 */
class class__2<R>(job: Job) {
    @JvmField
    val case__4: SettableFuture<R> = SettableFuture.create()

    init {
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(catch__2(this as class__2<Any>))
    }
}
