package remoteconfig

import com.google.android.gms.tasks.Task
import configs.FetchResponse
import java.util.concurrent.Executor

// The two Remote Config caches (fetched, active) and the executor their work runs on.
class TaskPair(
    @JvmField val firstCache: Cache,
    @JvmField val secondCache: Cache,
    @JvmField val executor: Executor,
) {
    fun interface Cache {
        fun get(): Task<FetchResponse>
    }
}
