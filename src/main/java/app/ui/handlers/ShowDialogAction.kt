/*
 * For a non-null bean, builds a FileDetailDialog wired to restore and delete actions for that
 * bean, stores it on the activity and shows it; a null bean is ignored.
 */
package app.ui.handlers

import app.filedetail.FileDetailDialog
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity

class ShowDialogAction(
    val activity: RecycleBinActivity
) : (ScanFileBean?) -> Unit {
    override fun invoke(bean: ScanFileBean?) {
        bean?.let {
            activity.dialog = FileDetailDialog(
                activity,
                it,
                RecycleBinRestoreAction(it, activity),
                RecycleBinDeleteAction(it, activity)
            )
            if (activity.dialog?.isShowing != true) activity.dialog?.show()
        }
    }
}
