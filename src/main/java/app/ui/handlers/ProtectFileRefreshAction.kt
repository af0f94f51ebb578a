/*
 * Refresh callback that has the protect-file activity recompute and redisplay its count text.
 */
package app.ui.handlers

import net.sollelor.app.ui.activity.FileProtectActivity

class ProtectFileRefreshAction(val activity: FileProtectActivity) : () -> Unit {
    override fun invoke() {
        FileProtectActivity.DEFAULT_VALUE
        activity.updateCountText()
    }
}
