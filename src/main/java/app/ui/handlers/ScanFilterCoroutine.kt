/*
 * Restarts scanning on ScanFileActivity from scratch: it clears the selection, cancels the running
 * scan, empties every tab's raw and filtered results with half-second pauses, zeroes the counters,
 * rebuilds each tab's list and starts a new scan flow. The pager and tab text are updated even
 * when the reset threw.
 */
package app.ui.handlers

import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import net.sollelor.app.ui.activity.ScanFileActivity

class ScanFilterCoroutine(private val activity: ScanFileActivity) {
    suspend fun run() {
        try {
            activity.selectedFiles.clear()
            activity.cancelScanning()
            delay(500)
            activity.tabResults.forEach { it.clear() }
            activity.filteredResults.forEach { it.clear() }
            delay(500)
            activity.totalScanned = 0
            activity.recountFound()
            activity.showFoundCount()
            activity.tabPages.forEach { it.setupList() }
            activity.initScanFlow()
            activity.showScanAnimation()
        } catch (e: Exception) {
            // A failed reset still shows the list below; a cancelled one (the page closing) ends here
            if (e is CancellationException) throw e
        }
        activity.binding.viewPager.visibility = View.VISIBLE
        activity.updateTabSelectionText()
    }
}
