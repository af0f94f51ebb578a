package app.update

import android.content.DialogInterface
import com.blankj.utilcode.util.AppUtils

// The update dialog's second button: for an update the app requires it leaves the app, otherwise
// it closes the dialog.
class DialogDismissListener(private val exclusive: Boolean) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (exclusive) {
            AppUtils.exitApp()
        }
    }
}
