/*
 * Settles a job's future once the job ends. On a normal finish it only requires that the future is
 * already done. A cancellation cancels the future, and any other error fails it with the error's
 * cause.
 */
package coroutine

import java.util.concurrent.CancellationException

class ResultFutureHandler(@JvmField val jobFuture: JobFuture<Any>) : ((Throwable?) -> Unit) {
    override fun invoke(throwable: Throwable?) {
        val resultFuture = jobFuture.future
        if (throwable == null) {
            require(resultFuture.isDone)
        } else if (throwable is CancellationException) {
            resultFuture.cancel(true)
        } else {
            resultFuture.setException(throwable.cause ?: throwable)
        }
    }
}
