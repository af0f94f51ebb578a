package net.sollelor.app.service

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

// The background work of file protection, set going once storage permission is held: the
// protection service, and a daily clean-up of the copies kept past the protection period.
object MainWorkMgr {
    private const val CLEAN_WORK = "protected_files_clean"

    @JvmStatic
    fun enableWorkers(context: Context) {
        FileProtectService.start(context)
        val request = PeriodicWorkRequest.Builder(ProtectCleanWorker::class.java, 1, TimeUnit.DAYS).build()
        workManager(context.applicationContext)
            .enqueueUniquePeriodicWork(CLEAN_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    // WorkManager is set up here on first use (the app declares no start-up initializer for it)
    private fun workManager(context: Context): WorkManager =
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().build())
            WorkManager.getInstance(context)
        }
}
