/*
 * Handles a click on the search screen based on type. Type 0 clears the query text and, if a
 * search had finished, puts the screen back into input mode. Any other value is handled like a
 * click on the search view.
 */
package app.ui.handlers

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchClearListener(
    private val activity: SearchByNameActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.searchBinding.editText.text.clear()
                // The state changes only from ESearchDone; in any other state the text is cleared
                // but refreshSearchUi is not called.
                if (activity.searchState === SearchByNameActivity.ESearchState.ESearchDone) {
                    activity.searchState = SearchByNameActivity.ESearchState.ESearchInput
                    activity.refreshSearchUi()
                }
            }
            else -> {
                activity.onSearchViewClick(v!!)
            }
        }
    }
}
