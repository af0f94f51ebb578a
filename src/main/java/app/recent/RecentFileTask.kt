/*
 * Runnable that performs one of two deferred actions chosen by kind: kind 0 hands a ResultItem to
 * the callback stored as a map entry's key, and any other kind starts RecoverFileCoroutine for a
 * ScanFileBean on an activity's lifecycle scope.
 */
package app.recent

import androidx.lifecycle.lifecycleScope
import app.callback.ResultCallback
import app.callback.ResultItem
import app.ui.handlers.RecoverFileCoroutine
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecentFileActivity
import kotlinx.coroutines.launch

class RecentFileTask(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                // The first and second fields are cast without checks, so a value of the wrong
                // type for the chosen kind throws ClassCastException inside run.
                val entry = this.first as MutableMap.MutableEntry<ResultCallback, ResultItem>
                val result = this.second as ResultItem
                entry.key.accept(result)
            }
            else -> {
                val activity = this.first as RecentFileActivity
                val bean = this.second as ScanFileBean
                // The coroutine is only started while the activity is still alive.
                if (ActivityUtils.isActivityAlive(activity)) {
                    activity.lifecycleScope.launch { RecoverFileCoroutine(activity, bean).invoke() }
                }
            }
        }
    }
}
