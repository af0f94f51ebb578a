/*
 * A runnable whose runnableType picks its action: 0 hides the filter layout, and any other value
 * reports progress 5 with zero file counts.
 */
package app.unzip.task

import android.view.View
import net.sollelor.app.ui.unzip.UnZipActivity

class ViewUpdateRunnable(
    val activity: UnZipActivity,
    val runnableType: Int
) : Runnable {
    override fun run() {
        when (runnableType) {
            0 -> {
                activity.binding.filterLayout.visibility = View.GONE
            }
            else -> {
                activity.onExtractProgress(5, 0L, 0L)
            }
        }
    }
}
