package androidx.appcompat.app

import net.sollelor.app.ui.BaseActivity

// The app's own posted actions under a minified name (not AppCompat's); the kind picks the action.
class case__2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // an ad the page waited for is gone: the page stops waiting
            7 -> (target as BaseActivity).hideLoading()
        }
    }
}
