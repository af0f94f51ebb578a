/*
 * Shows a list of FileEntry rows in a RecyclerView. The public items list sets the row count and
 * is read by position during binding. onCreateViewHolder inflates layout b1, and ViewHolder looks
 * up its five child views once. The payload overload of onBindViewHolder fills the texts and the
 * icon and attaches click handlers that receive the adapter and the entry.
 */
package app.filelist

import app.helper.MiscUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.FileIconLoader
import app.ui.handlers.DialogActionClickListener
import app.ui.handlers.FileListClickHandler
import app.ui.handlers.RecoverClickListener
import com.photobackup.restore.device.image.contacts.recovery.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class RecentFileAdapter(
    val context: Context,
    handler: FileListClickHandler
) : RecyclerView.Adapter<RecentFileAdapter.ViewHolder>() {
    init {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Binding reads this list by index, so a caller that changes it must also notify the adapter
     * before the rows update.
     */
    val items = ArrayList<FileEntry>()
    val listener: Listener = handler

    interface Listener {
        fun onItemClick(entry: FileEntry)
        fun onItemLongClick(entry: FileEntry)
    }

    override fun getItemCount() = items.size

    /**
     * Ids are positions, so row 3 gets 3L; an id follows the slot, not the entry in it.
     */
    override fun getItemId(pos: Int): Long = pos.toLong()

    /**
     * RecyclerView calls this payload overload, so all of the row's contents are set here.
     */
    override fun onBindViewHolder(vh: ViewHolder, pos: Int, payloads: MutableList<Any>) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        onBindViewHolder(vh, pos)
        val entry = items[pos]
        // The row and its action view get different listener classes, each built with its own
        // code, this adapter and the entry.
        vh.itemView.setOnClickListener(DialogActionClickListener(1, this, entry))
        vh.title.text = entry.name
        vh.path.text = entry.path
        vh.time.text = SimpleDateFormat(MiscUtils.xorToString(byteArrayOf(), byteArrayOf())).format(Date(entry.lastModified))
        vh.action.setOnClickListener(RecoverClickListener(2, this, entry))
        FileIconLoader.loadFileIcon(context, vh.icon, entry.name, entry.uri)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.b1, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each id must exist in the layout, because these non-null properties throw if findViewById
     * returns null.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        init { MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) }
        val icon: ImageView = v.findViewById(R.id.iv_icon)
        val title: TextView = v.findViewById(R.id.tv_title)
        val path: TextView = v.findViewById(R.id.tv_path)
        val time: TextView = v.findViewById(R.id.tv_time)
        val action: TextView = v.findViewById(R.id.tv_action)
    }
}
