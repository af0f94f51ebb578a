/*
 * Holds one progress update and passes the stored values to onExtractProgress when run.
 */
package app.unzip.task

import net.sollelor.app.ui.unzip.UnZipActivity

class ProgressRunnable(
    val activity: UnZipActivity,
    val progress: Int,
    val totalFiles: Long,
    val extractedFiles: Long
) : Runnable {
    override fun run() {
        activity.onExtractProgress(progress, totalFiles, extractedFiles)
    }
}
