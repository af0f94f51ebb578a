/*
 * Dialog button handler for the scan screen that closes the dialog and clears the scanner's paused
 * flag.
 */
package app.ui.handlers

import android.content.DialogInterface
import net.sollelor.app.ui.activity.ScanFileActivity

class ScanDialogClickListener(private val activity: ScanFileActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // With no scanner set, the ?. skips the assignment and only the dismissal happens.
            activity.viewModel.scanner?.paused = false
        }
    }
