package app.filedetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.ui.handlers.MultiClickListener
import com.photobackup.restore.device.image.contacts.recovery.R

// Tells what the marks on a scan cell mean (a hidden file, a disguised file); OK closes it.
class AlertDialogView(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_dialog_view)
        findViewById<android.view.View>(R.id.btnOk).setOnClickListener(MultiClickListener(this, 5))
    }
}
