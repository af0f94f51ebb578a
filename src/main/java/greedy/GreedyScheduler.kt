package greedy

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkSpec
import app.work.impl.WorkManagerImpl
import taskexecutor.WorkManagerTaskExecutor

/**
 * The in-process scheduler: starts at once each enqueued work spec that is due now and has no
 * constraints. Delayed and constrained work is left to the system job scheduler.
 */
class GreedyScheduler(
    context: Context,
    configuration: Configuration,
    taskExecutor: WorkManagerTaskExecutor,
    private val workManager: WorkManagerImpl
) : Scheduler {

    override fun schedule(vararg workSpecs: WorkSpec) {
        val now = System.currentTimeMillis()
        for (workSpec in workSpecs) {
            if (workSpec.state == WorkInfo.State.ENQUEUED && !workSpec.hasConstraints()
                && workSpec.calculateNextRunTime() <= now
            ) {
                workManager.startWork(workSpec.id, WorkerParameters.RuntimeExtras())
            }
        }
    }

    override fun cancel(workSpecId: String) {
        workManager.stopWork(workSpecId)
    }

    override fun hasLimitedSchedulingSlots(): Boolean = false
}
