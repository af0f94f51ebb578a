package app.ui.handlers

import app.filedetail.ProtectFileDialog
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity

internal class ShowProtectDialog(
    private val activity: FileProtectActivity,
) : (ProtectFileBean?) -> Unit {
    override fun invoke(fileBean: ProtectFileBean?) {
        if (fileBean == null) return

        val onConfirm = ProtectFileOpenAction(fileBean, activity)
        val onCancel = ProtectFileTask(fileBean)
        activity.dialog = ProtectFileDialog(activity, fileBean, onConfirm, onCancel)
        if (!activity.dialog!!.isShowing) {
            activity.dialog?.show()
        }
    }
}
