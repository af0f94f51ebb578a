/*
 * Binds a list of scanned file entries into RecyclerView rows, each showing a thumbnail or type
 * icon, the name with a highlighted search term, the modification time, the size and an action
 * label. The framework inflates a row in onCreateViewHolder, and FileViewHolder caches its views.
 * The payload overload of onBindViewHolder then fills the row from items at that position. The
 * suffixes list, shared by all rows, decides which part of each name is highlighted. Row and
 * action clicks go to listener objects built with this adapter and the row's entry.
 */
package app.filelist

import app.helper.MiscUtils
import app.collections.ScanFileEntry
import app.image.CenterCropTransformation
import app.image.RoundedCornersTransformation
import app.helper.MiscUtils.Companion.xorToString
import app.ui.handlers.ActionClickListener
import app.ui.handlers.FileActionHandler
import app.ui.handlers.MultiActionClickListener
import app.util.CommonUtils
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.photobackup.restore.device.image.contacts.recovery.R
import java.text.SimpleDateFormat
import net.sollelor.app.utils.HighlightUtil

class FileListAdapter(
    val context: Context,
    items: ArrayList<ScanFileEntry>,
    listener: FileActionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: List<ScanFileEntry> = items

    val listener: FileActionListener = listener

    /**
     * Search terms matched against each file name during binding. The first one found, ignoring
     * case, is highlighted, and an empty list leaves every title plain.
     */
    val suffixes: ArrayList<String> = ArrayList()

    interface FileActionListener {
        fun onFileClick(entry: ScanFileEntry)
        fun onFileAction(entry: ScanFileEntry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.b3, parent, false)
        return FileViewHolder(view)
    }

    // Binding happens in the payload overload below.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FileViewHolder
    }

    /**
     * Does all of the row's binding. The payloads are not read, so a partial update rebinds the
     * whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val holder = holder as FileViewHolder
        onBindViewHolder(holder, position)
        val item = items[position]
        val viewThumb = holder.thumbnail
        val directoryFlag = item.directoryFlag
        // Directories get a fixed icon and skip the extension lookup entirely.
        if (directoryFlag.value) {
            viewThumb.setImageResource(R.drawable.dm)
        } else {
            val lowerExtension = item.lowerExtension
            when (lowerExtension.value) {
                // These extension values load the entry's thumbnail model through Glide,
                // center-cropped with rounded corners. The scale type is set before the load
                // starts.
                xorToString(byteArrayOf(), byteArrayOf()),
                xorToString(byteArrayOf(), byteArrayOf()),
                xorToString(byteArrayOf(), byteArrayOf()),
                xorToString(byteArrayOf(), byteArrayOf()),
                xorToString(byteArrayOf(), byteArrayOf()),
                xorToString(byteArrayOf(), byteArrayOf()),
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.scaleType = ImageView.ScaleType.CENTER
                    Glide.with(viewThumb)
                        .load(item.thumbnailModel)
                        .transform(CenterCropTransformation(), RoundedCornersTransformation())
                        .into(viewThumb)
                }
                // Each remaining branch maps one extension value to a fixed drawable shown with
                // FIT_CENTER. Several drawables are shared by more than one branch.
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.cx)
                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.dj)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.d6)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.d8)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }

                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.d_)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.da)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.cx)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.dj)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.d8)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                xorToString(byteArrayOf(), byteArrayOf()) -> {
                    viewThumb.setImageResource(R.drawable.cx)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                else -> {
                    // Any extension not listed above falls back to this drawable.
                    viewThumb.setImageResource(R.drawable.dg)

                    viewThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
        }

        val file = item.file
        val fileSize = file.length()
        val fileName = file.name
        // Stays empty when no suffix occurs in the name, which sends the title down the plain-text
        // path below. For example, with suffixes ["img", "IM"] and the name "IMG_01.jpg", "img"
        // wins because the loop stops at the first hit.
        var matchingSuffix = ""
        for (suffix in suffixes) {
            if (fileName.indexOf(suffix, ignoreCase = true) >= 0) {
                matchingSuffix = suffix
                break
            }
        }

        val highlightColor = context.getColor(R.color.colorPrimary)

        val suffix = HighlightUtil.ELLIPSIS_PREFIX

        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(matchingSuffix)) {
            holder.titleView.text = fileName
        } else if (holder.titleView.width <= 0) {
            HighlightUtil.EllipsizeOnPreDraw(
                holder.titleView,
                fileName,
                matchingSuffix,
                highlightColor
            )
        } else {
            // Ellipsizing first and then reading titleView.text back means the highlight is
            // applied to the shortened string, so match positions refer to what is actually shown.
            HighlightUtil.ellipsizeAroundQuery(holder.titleView, fileName, matchingSuffix, true)

            holder.titleView.text = matchingSuffix.let {
                HighlightUtil.highlightMatches(
                    highlightColor,
                    2,
                    holder.titleView.text.toString(),
                    it,
                    true
                )
            }
        }

        // The pattern string is built at runtime by xorToString. The timestamp is the file's
        // last-modified time in milliseconds.
        val time: String = SimpleDateFormat(xorToString(byteArrayOf(), byteArrayOf())).format(
            java.sql.Date(file.lastModified())
        )
        holder.timeView.text = time

        holder.sizeView.text = CommonUtils.formatNumber(fileSize)

        // The action label also depends on whether the entry is a directory.
        if (directoryFlag.value) {
            holder.actionView.setText(R.string.v)
        } else {
            holder.actionView.setText(R.string.w)
        }

        // New listeners are created on every bind, so they capture this row's current entry and
        // not the entry a recycled holder showed before.
        val clickListenerItem = MultiActionClickListener(3, this, item)
        holder.itemView.setOnClickListener(clickListenerItem)
        val clickListenerAction = ActionClickListener(2, this, item)
        holder.actionView.setOnClickListener(clickListenerAction)
    }

    override fun getItemCount(): Int = items.size
    /**
     * Uses the position as the id, so ids follow positions rather than entries.
     */
    override fun getItemId(i: Int): Long = i.toLong()

    /**
     * Looks up the five row views once when the holder is created, so binding only sets their
     * content.
     */
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.iv_thumbnail)
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val timeView: TextView = view.findViewById(R.id.tv_time)
        val sizeView: TextView = view.findViewById(R.id.tv_size)
        val actionView: TextView = view.findViewById(R.id.tv_action)
    }
}
