/*
 * Click handler for the restore action. If the recover activity is still alive, it disables the
 * restore layout's clicks and launches the recovery coroutine for the chosen file in the
 * activity's lifecycle scope.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import kotlinx.coroutines.launch

class RecoverClickAction(
    val activity: RecoverActivity,
    val bean: ScanFileBean
) : () -> Unit {
    override fun invoke() {
        // Returns early for a dead activity, so nothing is disabled or launched.
        if (!ActivityUtils.isActivityAlive(activity)) return

        val binding = activity.binding
        val restoreLayout = binding.actionPanel.iconTwo as RelativeLayout
        restoreLayout.isClickable = false

        activity.lifecycleScope.launch {
            RecoverOkLaunchCoroutine(bean, activity).run()
        }
    }
}
