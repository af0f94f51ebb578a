package handlers

import app.db.bind.AppDatabase
import app.filedetail.PasswordDialog
import app.unzip.task.BackgroundLoader
import app.unzip.task.FinishActivityLambda
import app.unzip.task.ProgressUpdater
import app.unzip.task.ViewUpdateRunnable
import com.blankj.utilcode.util.ActivityUtils
import net.sf.sevenzipjbinding.SevenZipException
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.BaseActivity

// The app's own posted actions (not AppCompat's); the kind picks the action.
class TaskActions(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // an ad the page waited for is gone: the page stops waiting
            7 -> (target as BaseActivity).hideLoading()
            // vault rows moved to the vault folder: saved again with their new paths
            10 -> @Suppress("UNCHECKED_CAST")
                AppDatabase.instance.vaultFileDao().insertVaultList(target as ArrayList<VaultFileBean>)
            // extract the selected entries of the archive; a stop or a refused password ends it
            11 -> {
                val activity = target as UnZipActivity
                try {
                    activity.archiveState.extract(activity.selectedFiles, activity.password, activity.outputDir,
                        ProgressUpdater(activity))
                } catch (e: SevenZipException) {
                    e.printStackTraceExtended()
                    if (activity.archiveState.stopRequested || !ActivityUtils.isActivityAlive(activity)) {
                        activity.runOnUiThread(ViewUpdateRunnable(activity, 1))
                    } else {
                        activity.runOnUiThread {
                            PasswordDialog(activity, BackgroundLoader(activity), FinishActivityLambda(activity)).show()
                        }
                    }
                }
            }
        }
    }
}
