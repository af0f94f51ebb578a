package app.ui.handlers

import app.util.callbacks.Callback
import net.sollelor.app.ui.activity.FileProtectActivity

class ProtectFileRefreshAction(val activity: FileProtectActivity) : Callback {
    override fun invoke() {
        FileProtectActivity.DEFAULT_VALUE
        activity.updateCountText()
    }
}
