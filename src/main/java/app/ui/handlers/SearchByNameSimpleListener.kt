/*
 * Routes search-by-name clicks: actionType 0 closes the search, and every other value runs it with
 * the clicked view, which must not be null.
 */
package app.ui.handlers

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchByNameSimpleListener(val activity: SearchByNameActivity, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                activity.closeSearch()
            }

            else -> {
                activity.onSearchClick(view!!)
            }
        }
    }
}
