package handlers

import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.ui.activity.MainActivity

// The app's own posted actions (not the Activity library's); the kind picks
// the action.
class PageActions(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // the ad the page waited for is showing: the page stops waiting
            6 -> (target as BaseActivity).hideLoading()
            // a second after the main screen shows again: its labels follow the last scans
            7 -> (target as MainActivity).refreshScanStates()
        }
    }
}
