package remoteconfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configs.FetchResponse

// When both caches have answered: the fetched values if the fetch worked, else the active ones.
class ProgressOutStream(
    private val pair: TaskPair,
    private val fetched: Task<FetchResponse>,
    private val active: Task<FetchResponse>,
) : Continuation<List<Task<*>>, Task<Any?>> {
    override fun then(task: Task<List<Task<*>>>): Task<Any?> =
        if (fetched.isSuccessful) Tasks.forResult(fetched.result)
        else if (active.isSuccessful) Tasks.forResult(active.result)
        else Tasks.forException(fetched.exception ?: IllegalStateException("no config"))
}
