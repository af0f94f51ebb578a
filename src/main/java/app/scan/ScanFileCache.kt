/*
 * Process-wide ScanFileBean list held in a CopyOnWriteArrayList, so readers iterate a stable
 * snapshot.
 */
package app.scan

import net.sollelor.app.db.ScanFileBean
import java.util.concurrent.CopyOnWriteArrayList

object ScanFileCache {
    @JvmField
    val items = CopyOnWriteArrayList<ScanFileBean>()

    @JvmStatic
    fun replaceItems(list: List<ScanFileBean>) {
        this.items.clear()
        this.items.addAll(list)
    }
}
