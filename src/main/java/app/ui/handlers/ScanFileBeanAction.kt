/*
 * Takes each scanned file bean and, under the activity's lock, tags it with the current scan type,
 * passes it to both add methods and refreshes the found count.
 */
package app.ui.handlers

import app.helper.MiscUtils
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileActivity

class ScanFileBeanAction(private val activity: ScanFileActivity) : (ScanFileBean) -> Unit {

    override fun invoke(bean: ScanFileBean) {
        // A bean that arrives after scanning is cleared is dropped without taking the lock.
        if (!activity.scanning) return

        val lock = activity.lock
        lock.lock()
        try {
            bean.scanType = activity.scanType
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            activity.addScannedFile(bean)
            activity.addFilteredFile(bean)
            activity.showFoundCount()
        } finally {
            lock.unlock()
        }
    }
}
