/*
 * Applies the scan page's filter while holding the activity's lock: it hides the pager, clears
 * badges and shows a short toast. It then launches one of two filter coroutines in the page's
 * lifecycle scope, depending on whether a scan is running.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.activity.ScanFileActivity
import kotlinx.coroutines.launch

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
                activityRef.lifecycleScope.launch {
                    ScanFilterCoroutine(activityRef).run()
                }
            } else {
                activityRef.lifecycleScope.launch {
                    ScanFileFilterCoroutine(activityRef).invoke()
                }
            }
        } finally {
            // launch does not wait for the coroutine, so the lock may be released while the
            // filtering still runs.
            lock.unlock()
        }
    }
}
