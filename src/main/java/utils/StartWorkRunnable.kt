package utils

import androidx.work.WorkerParameters
import app.work.impl.WorkManagerImpl

/** Starts one work spec in the WorkManager's processor, on the task executor's thread. */
class StartWorkRunnable(
    private val workManager: WorkManagerImpl,
    private val workSpecId: String,
    private val runtimeExtras: WorkerParameters.RuntimeExtras
) : Runnable {
    override fun run() {
        workManager.mProcessor.startWork(workSpecId, runtimeExtras)
    }
}
