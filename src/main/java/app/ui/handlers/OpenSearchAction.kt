/*
 * Passed to requestStoragePermission by the main page's search entry. It starts
 * SearchByNameActivity from the main page and then calls CommonUtils.pushLeft on it.
 */
package app.ui.handlers

import android.content.Intent
import app.util.CommonUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.SearchByNameActivity

internal class OpenSearchAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(activity, SearchByNameActivity::class.java))
        CommonUtils.pushLeft(activity)
    }
}
