/*
 * Dialog button handler that closes the dialog first, then runs the given callback.
 */
package app.ui.handlers

import android.content.DialogInterface

class ConfirmClickListener(private val cb:() -> Unit):DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            cb.invoke()
        }
    }
