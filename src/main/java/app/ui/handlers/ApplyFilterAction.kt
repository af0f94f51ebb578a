package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.ScanFileActivity

class ApplyFilterAction(val activityRef: ScanFileActivity) : () -> Unit {
    override operator fun invoke() {
        val lock = activityRef.lock
        lock.lock()
        try {
            val binding = activityRef.binding
            binding.viewPager.visibility = View.GONE
            activityRef.clearBadges()
            ToastUtils.showShort(R.string.h)
            val scanning = activityRef.scanning
            if (scanning) {
                try__2.import__3(activityRef.lifecycleScope) {
                    ScanFilterCoroutine(activityRef).run()
                }
            } else {
                try__2.import__3(activityRef.lifecycleScope) {
                    ScanFileFilterCoroutine(activityRef).invoke()
                }
            }
        } finally {
            lock.unlock()
        }
    }
}
