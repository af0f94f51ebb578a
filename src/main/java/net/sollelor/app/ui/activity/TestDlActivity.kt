/*
 * Inflates R.layout.test_dl, wraps its fields in a FormBinding and hands the submit button to
 * ActivityClickListener2 with index 6; the other button only finishes the page.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import app.binding.FormBinding
import app.ui.handlers.ActivityClickListener2
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.BaseActivity

// A test page for the update prompt: the version flag, title, link and message typed here are
// saved as a VersionInfo (ActivityClickListener2 6).
class TestDlActivity : BaseActivity() {

    lateinit var formBinding: FormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // here.
        val view = layoutInflater.inflate(R.layout.test_dl, null, false) as LinearLayout
        // The arguments are positional, so their order has to follow FormBinding's constructor;
        // submitButton and footerText below are reached through the same binding.
        formBinding = FormBinding(
            view,
            view.findViewById<EditText>(R.id.text),
            view.findViewById<AppCompatCheckBox>(R.id.checkbox),
            view.findViewById<EditText>(R.id.message),
            view.findViewById<Button>(R.id.savePeiZhi),
            view.findViewById<Button>(R.id.btnClose),
            view.findViewById<EditText>(R.id.title)
        )
        setContentView(view)
        formBinding.submitButton.setOnClickListener(ActivityClickListener2(this, 6))
        formBinding.footerText.setOnClickListener { finish() }
    }
}
