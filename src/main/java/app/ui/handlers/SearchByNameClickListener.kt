/*
 * Routes search-by-name clicks: actionType 0 and 1 both run the search with the clicked view, and
 * any other value resets the search.
 */
package app.ui.handlers

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchByNameClickListener(val activity: SearchByNameActivity, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // view!! throws if onClick is given a null view.
                activity.onSearchClick(view!!)
            }

            1 -> {
                activity.onSearchClick(view!!)
            }

            else -> {
                activity.resetSearch()
            }
        }
    }
}
