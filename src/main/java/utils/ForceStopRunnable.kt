package utils

import android.content.Context
import app.work.impl.WorkManagerImpl

/**
 * Runs once when the WorkManager starts: reschedules all work when the database asks for it
 * (a migration sets that flag), then tells the WorkManager it has finished.
 */
class ForceStopRunnable(
    context: Context,
    private val workManager: WorkManagerImpl
) : Runnable {
    override fun run() {
        val preferences = workManager.mPreferenceUtils
        if (preferences.needsReschedule) {
            workManager.rescheduleWork()
            preferences.needsReschedule = false
        }
        workManager.onForceStopRunnableCompleted()
    }
}
