package androidx.work

import java.util.concurrent.CancellationException

class catch__2(@JvmField val try__4: class__2<Any>) : ((Throwable?) -> Unit) {
    override fun invoke(throwable: Throwable?) {
        val resultFuture = try__4.case__4
        if (throwable == null) {
            require(resultFuture.isDone)
        } else if (throwable is CancellationException) {
            resultFuture.cancel(true)
        } else {
            resultFuture.setException(throwable.cause ?: throwable)
        }
    }
}
