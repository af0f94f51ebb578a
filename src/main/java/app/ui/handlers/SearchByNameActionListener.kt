/*
 * Routes clicks on the search-by-name screen by actionType: 0 closes the search, 1 runs it with
 * the clicked view, and any other value clears the search history.
 */
package app.ui.handlers

import app.helper.MiscUtils
import android.view.View
import app.collections.ScanFileStore
import app.helper.MiscUtils.Companion.xorToString
import net.sollelor.app.ui.activity.SearchByNameActivity
import net.sollelor.app.utils.MiscUtil

class SearchByNameActionListener(val activity: SearchByNameActivity, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                activity.closeSearch()
            }

            1 -> {
                // view!! throws if onClick is given a null view.
                activity.onSearchClick(view!!)
            }

            else -> {
                ScanFileStore.cache.clear()
                MiscUtil.remove(xorToString(byteArrayOf(), byteArrayOf()))
                activity.binding().historyView.setVisibility(View.GONE)
                // The tags are refilled only after the cache is cleared and the stored entry is
                // removed.
                activity.binding().historyTags.setTags(ScanFileStore.loadScanFiles())
            }
        }
    }
}
