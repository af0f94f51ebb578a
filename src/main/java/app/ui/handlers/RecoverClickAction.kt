package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity

class RecoverClickAction(
    val activity: RecoverActivity,
    val bean: ScanFileBean
) : () -> Unit {
    override fun invoke() {
        if (!ActivityUtils.isActivityAlive(activity)) return

        val binding = activity.binding
        val restoreLayout = binding.actionPanel.iconTwo as RelativeLayout
        restoreLayout.isClickable = false

        try__2.import__3(activity.lifecycleScope) {
            RecoverOkLaunchCoroutine(bean, activity).run()
        }
    }
}
