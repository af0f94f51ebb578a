package app.filedetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.ui.handlers.MultiClickListener
import com.photobackup.restore.device.image.contacts.recovery.R

// What the marks on found files mean: a hidden file, a file whose content is of another type
// than its name says.
class AlertDialogView(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_marks)
        findViewById<android.view.View>(R.id.btnClose).setOnClickListener(MultiClickListener(this, 5))
    }
}
