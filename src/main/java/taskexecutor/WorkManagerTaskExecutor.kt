package taskexecutor

import androidx.work.impl.utils.SerialExecutor
import java.util.concurrent.Executor

/**
 * WorkManager's task executor under the names the app's WorkManager pieces call: the serial
 * background executor as a field and `execute` for running a task on it.
 */
class WorkManagerTaskExecutor(executor: Executor) :
    androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor) {

    @JvmField
    val backgroundExecutor: SerialExecutor = getBackgroundExecutor()

    fun execute(runnable: Runnable) = executeOnBackgroundThread(runnable)
}
