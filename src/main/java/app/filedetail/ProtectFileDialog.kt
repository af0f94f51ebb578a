/*
 * Presents a protected file's details in a dialog built on a RecoverItemBinding layout. onCreate
 * picks a status label from whether the file's extension is a document type. It writes location
 * and size lines whose leading label is tinted by setHighlightedText, and loads a preview from the
 * protected copy. It then attaches click listeners that each carry this dialog plus an integer
 * code for their dispatcher. The restore and delete callbacks are kept as public properties that
 * this class does not call itself.
 */
package app.filedetail

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.RecoverItemBinding
import app.filter.ValueFilter
import app.ui.handlers.ActivityClickListener
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.OnClickDispatcher
import app.util.CommonUtils
import binding.IconTextBinding
import com.blankj.utilcode.util.ColorUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.showPreviewByType

class ProtectFileDialog(activity: FileProtectActivity,
                        val file: ProtectFileBean,
                        val onRestore: () -> Unit,
                        val onDelete: () -> Unit) : BaseDialog(activity) {
    /**
     * Tints only the first occurrence of highlightText, which must appear in fullText or start
     * would be -1. Callers put the label first, so for a 4-character label the span covers indices
     * 0 to 4, and the two spaces and the value keep the default color.
     */
    fun setHighlightedText(fullText: String, highlightText: String, textView: TextView) {
        val spannableString = SpannableString(fullText)
        val start = fullText.indexOf(highlightText)
        val end = start + highlightText.length
        val color = ColorUtils.getColor(R.color.colorPrimaryTextDesc)
        spannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = RecoverItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        if (file != null) {
            // the detail layout's views, which the binding holds untyped
            val recoverBinding = binding.recoverBinding as IconTextBinding
            val resourceIcon = binding.resourceIcon as ImageView
            val otherResourceView = binding.otherResourceView as ImageView
            val otherResourceRoot = binding.otherResourceRoot as FrameLayout
            val playIcon = binding.playIcon as ImageView
            binding.run {
                recoverBinding.hintText.visibility = View.GONE
                // Extensions listed in ValueFilter.documentTypes get the cs string; every other
                // extension gets cu.
                recoverBinding.statusText.text =
                        if (ValueFilter.documentTypes.contains(file.extension)) context.getString(R.string.cs)
							else context.getString(R.string.cu)
                // The location line shows originalFilePath, while the preview below reads
                // protectPath instead.
                setHighlightedText(context.getString(R.string.cd) + "  " + file.originalFilePath, context.getString(R.string.cd), binding.fileLocationText as TextView)
                // The size goes through CommonUtils.formatNumber before display, and its label is
                // tinted the same way as the location label.
                setHighlightedText(context.getString(R.string.ce) + "  " + CommonUtils.formatNumber(file.fileSize), context.getString(R.string.ce), binding.fileSizeText as TextView)
				// The extension decides how the preview is spread across the icon, the
				// other-resource views and the play icon.
				showPreviewByType(context, file.protectPath, file.extension, resourceIcon, otherResourceView, otherResourceRoot, playIcon)
				// The integer given to each listener selects which action its dispatcher runs for
				// this dialog, and each view gets a different code.
				resourceIcon.setOnClickListener(ClickDispatcher(this@ProtectFileDialog, 8))
				otherResourceRoot.setOnClickListener(ActivityClickListener(this@ProtectFileDialog, 5))
                // 设置点击事件
                recoverBinding.statusText.setOnClickListener(ActivityClickListener2(this@ProtectFileDialog, 12))
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener(OnClickDispatcher(this@ProtectFileDialog, 9))
            }
        } else {
            dismiss()
        }
    }

}
