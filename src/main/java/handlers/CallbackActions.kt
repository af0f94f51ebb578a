package handlers

import app.db.bind.AppDatabase
import app.filedetail.PasswordDialog
import com.blankj.utilcode.util.FileUtils
import net.sollelor.app.db.ProtectFileBean
import app.unzip.task.FinishAction
import app.unzip.task.OnPathSelected
import net.sollelor.app.ui.unzip.UnZipActivity

// The app's own posted actions (not AppCompat's); the kind picks the action.
class CallbackActions(private val target: Any, private val kind: Int) : Runnable, () -> Unit {
    override fun invoke() = run()

    override fun run() {
        when (kind) {
            // a kept file deleted from the protected-files page: its row (the key-only delete)
            // and its copy
            4 -> {
                val bean = target as ProtectFileBean
                AppDatabase.getInstance().protectFileDao().delete(bean)
                FileUtils.delete(bean.protectPath)
            }
            // the interstitial before the scan's next step is over: the step goes on
            5 -> (target as (Long) -> Unit).invoke(0L)
            // the archive is encrypted: ask for its password and read it again with that; without
            // one the archive page closes
            6 -> {
                val activity = target as UnZipActivity
                PasswordDialog(activity, OnPathSelected(activity), FinishAction(activity)).show()
            }
        }
    }
}
