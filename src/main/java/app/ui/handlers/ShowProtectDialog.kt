/*
 * Builds a protect-file dialog for a non-null bean, stores it on the activity and shows it.
 */
package app.ui.handlers

import app.filedetail.ProtectFileDialog
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity

internal class ShowProtectDialog(
    private val activity: FileProtectActivity,
) : (ProtectFileBean?) -> Unit {
    override fun invoke(fileBean: ProtectFileBean?) {
        // A null bean does nothing and leaves any earlier dialog in activity.dialog.
        if (fileBean == null) return

        // Each call replaces the stored dialog, so the isShowing check below tests the freshly
        // built dialog, not a previous one.
        activity.dialog = ProtectFileDialog(activity, fileBean, ProtectFileRestoreAction(fileBean, activity), ProtectFileDeleteAction(fileBean))
        if (!activity.dialog!!.isShowing) {
            activity.dialog?.show()
        }
    }
}
