/*
 * Shows an archive's entries in a RecyclerView, one row per FileItem, with a name, icon, size and
 * checkbox. Directories show a folder icon and no checkbox, while files get an icon by extension
 * group and a formatted size. Check and click events on a row go to ItemCheckedListener and
 * ActionClickListener, which receive the item and this adapter. setAllChecked changes isSelected
 * on the non-directory items and redraws the list, and the select-all listener then reads the
 * items back.
 */
package app.unzip.task

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ImageLoader
import app.databinding.ArchiveItemBinding
import file.FileCopier
import app.filter.ValueFilter
import app.helper.MiscUtils
import app.ui.handlers.ActionClickListener
import app.util.CommonUtils
import app.vault.ItemCheckedListener
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.FileItem

class FileAdapter(
    context: UnZipActivity,
    var items: ArrayList<FileItem>,
    val onSelectionChanged: (FileItem, Boolean) -> Unit,
    val onFolderClick: (FileItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.b7, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates FileViewHolder, so this cast holds for every holder
        // this adapter binds.
        val viewHolder = holder as FileViewHolder
        val item = items[position]
        val fileItemBinding = viewHolder.binding
        // Holders are recycled, so the checkbox state and both listeners are set again from the
        // current item on each bind.
        fileItemBinding.checkBox.isChecked = item.isSelected

        if (item.isDirectory) {
            val nameWithoutSlash = AppHelpers.lastPathSegment(item.name)
            fileItemBinding.fileName.text = nameWithoutSlash
            ImageLoader.loadImage(context, R.drawable.cq, fileItemBinding.fileIcon)
            fileItemBinding.fileSize.text = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            // Hiding the checkbox matches setAllChecked, which never selects directories.
            fileItemBinding.checkBox.visibility = View.GONE
        } else {
            // File.name keeps only the part after the last separator, so "docs/a.txt" is shown as
            // "a.txt".
            val fileName = File("/" + item.name).name
            fileItemBinding.fileName.text = fileName
            val extension = FileCopier.getExtension(File(item.name))
            val fileIcon = fileItemBinding.fileIcon
            // The icon depends on which extension group the file belongs to
            when {
                // The groups are tested in order, so an extension found in more than one set gets
                // the first matching icon, and an unlisted one falls to the else icon.
                ValueFilter.imageTypes.contains(extension) ->
                    ImageLoader.loadImage(context, R.drawable.dd, fileIcon)
                ValueFilter.documentTypes.contains(extension) ->
                    ImageLoader.loadImage(context, R.drawable.df, fileIcon)
                ValueFilter.videoTypes.contains(extension) ->
                    ImageLoader.loadImage(context, R.drawable.db, fileIcon)
                ValueFilter.audioTypes.contains(extension) ->
                    ImageLoader.loadImage(context, R.drawable.dc, fileIcon)
                else ->
                    ImageLoader.loadImage(context, R.drawable.de, fileIcon)
            }
            fileItemBinding.fileSize.text = CommonUtils.formatNumber(item.size)
            fileItemBinding.checkBox.visibility = View.VISIBLE
        }

        fileItemBinding.checkBox.setOnCheckedChangeListener(
            ItemCheckedListener(item, this, 1)
        )

        val clickListener = ActionClickListener(5, item, this)
        viewHolder.itemView.setOnClickListener(clickListener)
    }

    /**
     * Directories keep their isSelected value, and notifyDataSetChanged rebinds every row so the
     * checkboxes show the new state.
     */
    fun setAllChecked(checked: Boolean) {
        items.forEach { if (!it.isDirectory) it.isSelected = checked }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The child views are looked up once, when the holder is created, and reused on every
         * bind.
         */
        val binding = bind(itemView)

        companion object {
            // Throws NullPointerException if any of the four children is missing, naming the first
            // missing one in check order; with cb present and fileIc absent, the message ends with
            // the resource name of fileIc.
            private fun bind(view: View): ArchiveItemBinding {
                val checkBox = AppHelpers.findChildViewById(R.id.cb, view)
                val ivIcon = AppHelpers.findChildViewById(R.id.fileIc, view)
                val tvName = AppHelpers.findChildViewById(R.id.fileName, view)
                val tvSize = AppHelpers.findChildViewById(R.id.fileSize, view)

                if (checkBox == null || ivIcon == null || tvName == null ||
                    tvSize == null) {
                    // Reports the first child view that could not be found
                    val missingId = view.getResources().getResourceName(
                        when {
                            checkBox == null -> R.id.cb
                            ivIcon == null -> R.id.fileIc
                            tvName == null -> R.id.fileName
                            tvSize == null -> R.id.fileSize
                            else -> 0
                        }
                    )
                    throw NullPointerException(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + missingId
                    )
                }
                // The casts assume the row root is a RelativeLayout and that the children have
                // these widget types; otherwise a ClassCastException is thrown.
                return ArchiveItemBinding(
                    view as RelativeLayout, checkBox as AppCompatCheckBox,
                    ivIcon as ImageView, tvName as TextView, tvSize as TextView
                )
            }
        }
    }
}
