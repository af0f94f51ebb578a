/*
 * Receives a possibly null list of protected files and copies it into the activity's cached list.
 * It then switches between the empty-state view and the RecyclerView. On the first non-empty
 * result it sets up the layout manager and an adapter built over that cached list. Later results
 * only notify the existing adapter.
 */
package app.ui.handlers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyDataBinding
import app.filelist.ProtectFileAdapter
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity

class ProtectListCallback(val activity: FileProtectActivity) : Function1<List<ProtectFileBean>?, Unit> {
    override fun invoke(list: List<ProtectFileBean>?) {
        val cached = activity.protectedFiles
        // Clearing before refilling means a null or empty result leaves the cache empty and shows
        // the empty-state message.
        cached.clear()

        if (list != null) {
            cached.addAll(list)
        }

        if (cached.isEmpty()) {
            val binding = activity.binding
            val emptyDataBinding = binding.tagHolder as EmptyDataBinding
            emptyDataBinding.messageText.setText(activity.getString(R.string.gz))
            val rootView = (binding.tagHolder as EmptyDataBinding).root
            rootView.setVisibility(View.VISIBLE)
            val iconView = binding.iconView as RecyclerView
            iconView.setVisibility(View.GONE)
        } else {
            val binding = activity.binding
            val rootView = (binding.tagHolder as EmptyDataBinding).root
            rootView.setVisibility(View.GONE)
            val iconView = binding.iconView as RecyclerView
            iconView.setVisibility(View.VISIBLE)

            val existingAdapter = activity.adapter
            // The layout manager and adapter are created only once, on the first non-empty result;
            // afterwards the refilled cache is signalled with notifyDataSetChanged.
            if (existingAdapter == null) {
                iconView.setLayoutManager(LinearLayoutManager(activity))
                val newAdapter = ProtectFileAdapter(
                    activity,
                    cached,
                    ShowProtectDialog(activity)
                )
                activity.adapter = newAdapter
                iconView.setAdapter(newAdapter)
            } else {
                existingAdapter.notifyDataSetChanged()
            }
        }
    }
}
