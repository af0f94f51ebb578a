package app.ui.handlers

import android.view.View
import kotlinx.coroutines.delay
import net.sollelor.app.ui.activity.ScanFileActivity

class ScanFilterCoroutine(private val activity: ScanFileActivity) {
    suspend fun run() {
        try {
            activity.selectedFiles.clear()
            activity.cancelScanning()
            delay(500)
            activity.pendingGroups.forEach { it.clear() }
            activity.groupsByTab.forEach { it.clear() }
            delay(500)
            activity.scannedCount = 0
            activity.recountFound()
            ScanFileActivity.updateFoundCount(activity)
            activity.tabPages.forEach { it.setupList() }
            activity.startScan()
            activity.showScanAnimation()
        } catch (e: Exception) {
            // A failed reset still shows the list below
        }
        activity.binding.viewPager.visibility = View.VISIBLE
        activity.updateSelectionText()
    }
}
