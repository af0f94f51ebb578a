/*
 * Records one processed file for a name search. On a match it appends an entry, notifies the
 * adapter of an insert at the last index and counts it as found. It then refreshes the status text
 * with the found and processed counts.
 */
package app.ui.handlers

import app.collections.ScanFileEntry
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
import net.sollelor.app.ui.activity.SearchByNameActivity

class UpdateCountRunnable(
    val ok: Boolean,
    val activity: SearchByNameActivity,
    val file: File,
    val name: String
) : Runnable {
    override fun run() {
        if (ok) {
            activity.results.add(ScanFileEntry(file.absolutePath, name))
            activity.adapter!!.notifyItemInserted(activity.results.size - 1)
            activity.foundCount++
        }
        activity.processedCount++
        activity.binding().statusText.text =
            activity.getString(R.string.im).format(activity.foundCount, activity.processedCount)
    }
}
