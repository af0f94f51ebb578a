package app.filedetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.InputDialogBinding
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.DialogActionClickListener
import com.photobackup.restore.device.image.contacts.recovery.R

// The archive password prompt: OK hands the typed password to onConfirm (an empty one is refused),
// Cancel closes the prompt and runs onCancel; the check box shows or hides what is typed.
class PasswordDialog(
    context: Context,
    val onConfirm: (String) -> Unit,
    val onCancel: () -> Any?,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.password_dialog, null, false) as RelativeLayout
        val cancelButton = view.findViewById<TextView>(R.id.btnCancel)
        val okButton = view.findViewById<TextView>(R.id.btnOk)
        val showPassword = view.findViewById<CheckBox>(R.id.cbShowPassword)
        val binding = InputDialogBinding(
            view, cancelButton, okButton, showPassword, view.findViewById<EditText>(R.id.etPassword)
        )
        setContentView(view)
        showPassword.setOnCheckedChangeListener(CheckedChangeHandler(binding, 0))
        okButton.setOnClickListener(DialogActionClickListener(2, binding, this))
        cancelButton.setOnClickListener(ActivityClickListener2(this, 11))
    }
}
