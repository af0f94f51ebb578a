package net.sollelor.app.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.db.bind.AppDatabase
import com.blankj.utilcode.util.FileUtils
import net.sollelor.app.utils.getProtectPeriodDays
import java.util.concurrent.TimeUnit

// Drops the protected copies that are older than the protection period (in days, set on the
// protected files page): the copy and its row.
class ProtectCleanWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val dao = AppDatabase.getInstance().protectFileDao()
        val keepMillis = TimeUnit.DAYS.toMillis(getProtectPeriodDays().toLong())
        val now = System.currentTimeMillis()
        for (bean in dao.queryAll()) {
            if (now - bean.deleteTime >= keepMillis) {
                FileUtils.delete(bean.protectPath)
                // the key-only write removes the row
                dao.delete(bean)
            }
        }
        return Result.success()
    }
}
