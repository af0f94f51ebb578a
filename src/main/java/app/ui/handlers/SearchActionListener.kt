/*
 * Sends a click on the search screen to one of two actions based on type: 0 handles a click on the
 * search view, and any other value resets the search.
 */
package app.ui.handlers

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchActionListener(
    private val activity: SearchByNameActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The !! throws NullPointerException if the click arrives with a null view.
                activity.onSearchViewClick(v!!)
            }
            else -> {
                activity.resetSearch()
            }
        }
    }
}
