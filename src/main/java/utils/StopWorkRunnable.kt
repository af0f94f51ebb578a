package utils

import app.work.impl.WorkManagerImpl

/** Stops one running work spec; the flag says whether it is the foreground work that stops. */
class StopWorkRunnable(
    private val workManager: WorkManagerImpl,
    private val workSpecId: String,
    private val stopInForeground: Boolean
) : Runnable {
    override fun run() {
        if (stopInForeground) {
            workManager.mProcessor.stopForegroundWork(workSpecId)
        } else {
            workManager.mProcessor.stopWork(workSpecId)
        }
    }
}
