package app.task

import androidx.lifecycle.lifecycleScope
import app.ui.handlers.openRecoverFile
import kotlinx.coroutines.launch
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileActivity

// A scan page's task for one found file, run when the ad gate lets it through. Kind 1 (the only
// one asked for) opens the file's recover page.
class ScanTask(
    private val activity: ScanFileActivity,
    private val bean: ScanFileBean,
    private val path: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.lifecycleScope.launch { openRecoverFile(activity, bean, path) }
        }
    }
}
