package app.ui.handlers

import android.content.DialogInterface

// The cancel button of the app's two-button dialogs: closes the dialog.
class CloseDialogListener(private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
