/*
 * Receives a file index with copied and total byte counts, and forwards them to the UI thread
 * through ProgressRunnable.
 */
package app.unzip.task

import net.sollelor.app.ui.unzip.UnZipActivity

class ProgressUpdater(val activity: UnZipActivity) : (Int, Long, Long) -> Unit {
    override fun invoke(fileIndex: Int, copied: Long, total: Long) {
        activity.runOnUiThread(ProgressRunnable(activity, fileIndex, copied, total))
    }
}
