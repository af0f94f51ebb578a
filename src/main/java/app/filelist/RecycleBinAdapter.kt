/*
 * Shows recycle-bin scan results in a RecyclerView, using rows inflated from layout b2. For each
 * position it does four things. It loads a preview from the record's recover path and extension.
 * It shows the file name. It builds size and recovery-time lines of the form label, two spaces,
 * then value, and colours only the label part through highlightText. Tapping a row passes its
 * ScanFileBean to the listener given to the constructor.
 */
package app.filelist

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FileItemBinding
import app.util.CommonUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.utils.showPreviewByType

/**
 * 最近删除
 */
class RecycleBinAdapter(
    private val activity: RecycleBinActivity,
    private val items: ArrayList<ScanFileBean>,
    val listener: (ScanFileBean) -> Unit
) : RecyclerView.Adapter<RecycleBinAdapter.RecycleBinViewHolder>() {

    class RecycleBinViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val binding: FileItemBinding = FileItemBinding.bind(view)

        val fileName = binding.fileName
        val fileSize = binding.fileSize
        val recoverTime = binding.recoverTime

        val resource = binding.resource
        val otherResource = binding.otherResource
        val otherResourceRoot = binding.otherResourceRoot
        val icPlay = binding.icPlay


        /**
         * Wraps target in a SpannableString and colours the first occurrence of key. key must
         * occur in target, because a missing key makes indexOf return -1 and gives an invalid span
         * start. EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
         * edge.
         */
        fun highlightText(target:String,key:String,textView:TextView) {
            val fileNameTarget = SpannableString(target)
            val fileNameKey = key
            val startIndex = target.indexOf(fileNameKey)
            val endIndex = startIndex + fileNameKey.length
            fileNameTarget.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.colorPrimaryTextDesc)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = fileNameTarget
        }
    }

    private val context: Context = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleBinViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.b2, parent, false)
        return RecycleBinViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecycleBinViewHolder, position: Int) {
        val recycleBinBean = items[position]

        //预览界面
        showPreviewByType(
            context,
            recycleBinBean.recoverPath,
            recycleBinBean.extension,
            holder.resource,
            holder.otherResource,
            holder.otherResourceRoot,
            holder.icPlay
        )

        holder.fileName.text = recycleBinBean.fileName

        // The label comes first, so highlightText finds it at index 0. With a 4-character label,
        // the span covers 0 to 4, and the two spaces and the formatted size keep the default
        // colour.
        val fSize =context .getString(R.string.ce) + "  " + CommonUtils.formatNumber(recycleBinBean.fileSize)
        val highlightText = context.getString(R.string.ce)
        holder.highlightText(fSize,highlightText,holder.fileSize)

        // Same label-first pattern as the size line. The label is followed by recoverTime
        // formatted by TimeUtils.
        val recoverTime = context.getString(R.string.cf) + "  "+ TimeUtils.millis2String(recycleBinBean.recoverTime)
        val recoverTimeLabel = context.getString(R.string.cf)
        holder.highlightText(recoverTime,recoverTimeLabel,holder.recoverTime)

        // The lambda captures this bind's record. Rebinding on recycle replaces it, so a click
        // always reports the row's current item.
        holder.itemView.setOnClickListener { listener(recycleBinBean) }

    }

    /**
     * The size is read from the shared list on every call. Changes the caller makes to that list
     * show up here once the adapter is notified.
     */
    override fun getItemCount(): Int = items.size
}
