/*
 * Puts the search screen back into input mode when its view gains focus after a finished search,
 * then refreshes the UI.
 */
package app.ui.handlers

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchFocusListener(
    private val activity: SearchByNameActivity
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus, or gaining it in any state other than ESearchDone, changes nothing.
        if (hasFocus && activity.searchState === SearchByNameActivity.ESearchState.ESearchDone) {
            activity.searchState = SearchByNameActivity.ESearchState.ESearchInput
            activity.refreshSearchUi()
        }
    }
}
