/*
 * Inflates the feedback layout by hand and builds the binding from the root, text field, submit
 * frame and toolbar. It then sets the root as content and sends the toolbar's navigation and the
 * submit frame to two handlers, both given code 0.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import app.binding.SimpleContainerBinding
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.OnClickDispatcher
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.BaseActivity

// Feedback: the text written (at least 30 characters) is sent by mail.
class FeedbackActivity : BaseActivity() {

    lateinit var binding: SimpleContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent. The cast assumes the layout's root is a RelativeLayout; any
        // other root type throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.feedback, null, false) as RelativeLayout
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        binding = SimpleContainerBinding(
            view,
            view.findViewById<EditText>(R.id.etFeedback),
            view.findViewById<FrameLayout>(R.id.submitFeedback),
            toolbar
        )
        setContentView(view)
        toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 0))
        binding.frameLayout.setOnClickListener(OnClickDispatcher(this, 0))
    }
}
