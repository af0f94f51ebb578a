/*
 * Replaces the activity's items with the given list and switches between the RecyclerView and an
 * empty-state view.
 */
package app.ui.handlers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.filelist.RecycleBinAdapter
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity

class UpdateRecycleListAction(
    val activity: RecycleBinActivity
) : (List<ScanFileBean>?) -> Unit {
    override fun invoke(beans: List<ScanFileBean>?) {
        // The same list object is cleared and refilled, and that object is what gets passed to
        // RecycleBinAdapter when the adapter is first created.
        val items = activity.items
        items.clear()
        beans?.let { list ->
            if (list.isNotEmpty()) items.addAll(list)
        }
        val binding = activity.binding
        if (items.isNotEmpty()) {
            binding.contentView.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // The first non-empty update creates the layout manager and adapter, and later updates
            // only call notifyDataSetChanged on the existing adapter.
            activity.adapter?.run {
                notifyDataSetChanged()
            } ?: run {
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.layoutManager = layoutManager
                activity.adapter = RecycleBinAdapter(activity, items, ShowDialogAction(activity))
                binding.recyclerView.adapter = activity.adapter
            }
        } else {
            // A null or empty list reaches this branch, which shows the empty-state message and
            // hides the RecyclerView.
            binding.contentView.messageText.text = activity.getString(R.string.h0)
            binding.contentView.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }
}
