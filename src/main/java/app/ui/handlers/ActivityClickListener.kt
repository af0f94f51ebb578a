/*
 * Handles one click by picking an action from the type number given at construction and casting
 * target to the class that action needs, so a target of the wrong class throws ClassCastException.
 * Most branches leave a screen, show a dialog or open a file, while any type outside 0 to 6 treats
 * target as an UnZipActivity and starts a background task behind a one-second click debounce.
 */
package app.ui.handlers

import handlers.TaskActions
import helper.CommonHelpers
import android.view.View
import app.filedetail.AlertDialogView
import app.filedetail.FileDetailDialog
import app.filedetail.ProtectFileDialog
import app.filelist.ScanFileAdapter
import app.util.CommonUtils
import app.vault.FinishActivityAction
import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.ui.activity.CleanupToolsActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.vault.VaultListActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.openFile

class ActivityClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as CleanupToolsActivity
                activity.finish()
                CommonUtils.pushRight(activity)
            }
            1 -> {
                val activity = target as RecoverActivity
                AlertDialogView(activity).show()
            }
            2 -> {
                val activity = target as VaultListActivity
                activity.closeFragmentsOrElse(FinishActivityAction(activity))
            }
            3 -> {
                val activity = target as VaultMainActivity
                activity.finish()
                CommonUtils.pushRight(activity)
            }
            4 -> {
                val adapter = target as ScanFileAdapter
                AlertDialogView(adapter.context).show()
            }
            5 -> {
                val bottomSheetDialog = target as ProtectFileDialog
                val file = bottomSheetDialog.file
                openFile(bottomSheetDialog.context, file.extension, file.protectPath)
            }
            6 -> {
                val dialog = target as FileDetailDialog
                dialog.dismiss()
                // The dialog is dismissed before onRestore runs, so the callback starts with the
                // detail dialog already closed.
                dialog.onRestore.invoke()
            }
            else -> {
                val activity = target as UnZipActivity
                // Ignores clicks that come within a second of the last accepted one.
                val currentTimeMillis = System.currentTimeMillis()
                val accepted: Boolean
                // lastClickTime lives in CommonHelpers, so every user of it shares this window:
                // with the last accepted click at 5000 ms, a click at 5600 gives 600 and is
                // ignored without moving the mark, and a click at 6000 is accepted.
                if (currentTimeMillis - CommonHelpers.lastClickTime >= 1000L) {
                    CommonHelpers.lastClickTime = currentTimeMillis
                    accepted = true
                } else {
                    accepted = false
                }
                if (accepted) {
                    // Task code 11 runs on the cached thread pool, off the thread that delivered
                    // the click.
                    ThreadUtils.getCachedPool().submit(TaskActions(activity, 11))
                }
            }
        }
    }
}
