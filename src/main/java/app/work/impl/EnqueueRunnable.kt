package app.work.impl

import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.Schedulers
import androidx.work.impl.model.WorkTag
import taskexecutor.WorkManagerTaskExecutor

/**
 * Puts a list of work requests into the WorkManager's database and hands them to its schedulers,
 * on the task executor. The operation reports success, or the failure that stopped it.
 * WorkManagerImpl enqueues plain work: no unique name and no parents.
 */
class EnqueueRunnable(
    private val workManager: WorkManagerImpl,
    name: String?,
    policy: ExistingWorkPolicy,
    private val work: List<out WorkRequest>,
    parents: List<EnqueueRunnable>?
) : Runnable {

    private val operation = OperationImpl()

    fun enqueue(): Operation {
        (workManager.mWorkTaskExecutor as WorkManagerTaskExecutor).execute(this)
        return operation
    }

    override fun run() {
        try {
            val database = workManager.mWorkDatabase
            database.runInTransaction {
                val now = System.currentTimeMillis()
                for (request in work) {
                    val workSpec = request.workSpec
                    // Delays count from the moment the work is enqueued
                    workSpec.periodStartTime = now
                    database.workSpecDao().insertWorkSpec(workSpec)
                    for (tag in request.tags) {
                        database.workTagDao().insert(WorkTag(tag, request.stringId))
                    }
                }
            }
            Schedulers.schedule(workManager.mConfiguration, database, workManager.mSchedulers)
            operation.setState(Operation.SUCCESS)
        } catch (e: Throwable) {
            operation.setState(Operation.State.FAILURE(e))
        }
    }
}
