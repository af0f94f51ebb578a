/*
 * Builds the dialog's layout in code when it is created: the title, a message hidden when empty,
 * and the cancel and confirm buttons side by side at the end beneath it. The views are gathered
 * into a TextPairBinding that the buttons' listeners receive with the dialog, and clickListener
 * tells the two buttons apart only by the confirm view's id.
 */
package app.filedetail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.TextPairBinding
import app.ui.handlers.ActionClickListener
import app.ui.handlers.MultiActionClickListener

// A two-button dialog: a title, an optional message, a confirm button (titleView) and a cancel
// button (subtitleView). Both buttons hand their view's id to clickListener, which runs the
// confirm listener for the confirm button and the cancel listener for the other.
class DialogHolder(
    context: Context,
    private val title: String,
    private val message: String? = null,
    private val confirmText: String,
    private val cancelText: String,
    private val onConfirm: DialogInterface.OnClickListener,
    private val onCancel: DialogInterface.OnClickListener,
) : Dialog(context) {

    lateinit var binding: TextPairBinding

    /**
     * binding is lateinit and set in onCreate, so calling this earlier throws; any which but the
     * confirm view's id, the standard button constants included, runs onCancel.
     */
    var clickListener: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { dialog, which ->
        if (which == binding.titleView.id) {
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        } else {
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = RelativeLayout(context).apply { setPadding(48, 48, 48, 48); setBackgroundColor(Color.WHITE) }
        val titleText = text(root, title, 18f, Color.BLACK)
        val messageText = text(root, message ?: "", 14f, Color.DKGRAY).apply {
            // With the message GONE, RelativeLayout places the buttons anchored below it as if
            // below the title.
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            below(titleText)
        }
        val confirm = text(root, confirmText, 16f, Color.rgb(0x1E, 0x66, 0xD0)).apply {
            below(messageText)
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        // Cancel is laid START_OF confirm, which sits at the end edge, so confirm must be made
        // first to have its id.
        val cancel = text(root, cancelText, 16f, Color.DKGRAY).apply {
            below(messageText)
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.START_OF, confirm.id)
        }
        binding = TextPairBinding(root, confirm, cancel, titleText, messageText)
        confirm.setOnClickListener(MultiActionClickListener(4, this, binding))
        cancel.setOnClickListener(ActionClickListener(3, this, binding))
        setContentView(root)
    }

    private fun text(root: RelativeLayout, value: String, size: Float, color: Int) = TextView(context).apply {
        // A fresh id lets the RelativeLayout rules and clickListener's comparison find each view.
        id = View.generateViewId()
        text = value
        textSize = size
        setTextColor(color)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(24, 24, 24, 24)
        root.addView(this, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Casts without checking, so it only suits views added through text().
     */
    private fun View.below(anchor: View) {
        (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, anchor.id)
    }
}
