/*
 * Builds a dialog for one recycle-bin file. It shows a type label, the file's location and size
 * with their labels tinted, and a preview chosen by extension. It then wires click handlers onto
 * the preview, the type text, the other-resource frame and the delete button. The restore and
 * delete actions passed in are kept as plain function fields on the dialog. Each listener is built
 * from this dialog and an integer selector.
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
import app.ui.handlers.MultiClickListener
import app.ui.handlers.RecycleBinRestoreAction
import app.ui.handlers.RecycleBinDeleteAction
import app.util.CommonUtils
import com.blankj.utilcode.util.ColorUtils
import binding.IconTextBinding
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.utils.showPreviewByType

class FileDetailDialog(
    activity: RecycleBinActivity,
    @JvmField val file: ScanFileBean,
    onRestore: RecycleBinRestoreAction,
    onDelete: RecycleBinDeleteAction
) : BaseDialog(activity) {

    /**
     * The RecycleBinRestoreAction is assigned straight to a () -> Unit field, so it must be a
     * subtype of that function type.
     */
    @JvmField
    val onRestore: () -> Unit = onRestore

    @JvmField
    val onDelete: () -> Unit = onDelete

    // Shows the text with its leading label in the description color
    fun highlightText(fullText: String, label: String, textView: TextView) {
        val spannableString = SpannableString(fullText)
        // indexOf returns the first match. In onCreate the label is the text's own prefix, so the
        // span starts at 0. For example, label "Size:" in "Size:  12 KB" gives a span from 0 to 5.
        // The label must occur in fullText, because a start of -1 makes setSpan throw.
        val startIndex = fullText.indexOf(label)
        val colorSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.colorPrimaryTextDesc))
        spannableString.setSpan(
            colorSpan,
            startIndex,
            startIndex + label.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    override fun onCreate(paramBundle: Bundle?) {
        val binding = RecoverItemBinding.inflate(layoutInflater)
        // The layout is installed before super.onCreate runs, so the base dialog's setup works on
        // the inflated content.
        setContentView(binding.root)
        super.onCreate(paramBundle)

        file?.let {
            val recoverBinding = binding.recoverBinding as IconTextBinding
            recoverBinding.iconView.visibility = View.GONE

            // Extensions are checked against the image, video and audio lists in that order. Image
            // and video share one string, audio gets another, and every other extension falls back
            // to a third.
            val fileType = when {
                ValueFilter.imageTypes.contains(it.extension) -> R.string.cu
                ValueFilter.videoTypes.contains(it.extension) -> R.string.cu
                ValueFilter.audioTypes.contains(it.extension) -> R.string.ct
                else -> R.string.cs
            }.let { context.getString(it) }
            recoverBinding.textView.text = fileType

            // Two spaces separate the label from the path. The label is fetched again on its own
            // so highlightText can find and tint it.
            val filePath = "${context.getString(R.string.cd)}  ${it.recoverPath}"
            val targetFilePath = context.getString(R.string.cd)
            highlightText(filePath, targetFilePath, binding.fileLocationText as TextView)

            // The size is formatted by CommonUtils.formatNumber before being joined after its
            // label, in the same way as the path.
            val fileSizeText = "${context.getString(R.string.ce)}  ${CommonUtils.formatNumber(it.fileSize)}"
            val targetFileSize = context.getString(R.string.ce)
            highlightText(fileSizeText, targetFileSize, binding.fileSizeText as TextView)

            showPreviewByType(
                context,
                it.recoverPath,
                it.extension,
                binding.resourceIcon as ImageView,
                binding.otherResourceView as ImageView,
                binding.otherResourceRoot as FrameLayout,
                binding.playIcon as ImageView
            )

            // Each click listener gets this dialog and an integer selector, the same pattern
            // CheckedChangeHandler and SelectClickListener use.
            binding.resourceIcon.setOnClickListener(MultiClickListener(this, 6))
            binding.otherResourceRoot.setOnClickListener(ClickDispatcher(this, 9))
            recoverBinding.textView.setOnClickListener(ActivityClickListener(this, 6))

            binding.deleteButton.run {
                // The delete button is made visible only here, after the file's details have been
                // bound.
                visibility = View.VISIBLE
                setOnClickListener(ActivityClickListener2(this@FileDetailDialog, 14))
            }
        } ?: dismiss()
    }
}
