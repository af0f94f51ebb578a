/*
 * Function object that starts RecentFileActivity from the given MainActivity and then calls
 * CommonUtils.pushLeft on that same activity.
 */
package app.ui.handlers

import android.content.Intent
import app.util.CommonUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.RecentFileActivity

class MainToRecentAction(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, RecentFileActivity::class.java))
        CommonUtils.pushLeft(activity)
    }
}
