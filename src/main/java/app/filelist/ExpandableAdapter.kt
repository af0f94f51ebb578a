package app.filelist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// A list of groups shown flat: each group's header row, then its children's rows. A subclass
// tells how many groups and children there are and makes and binds the two kinds of rows.
abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    // the view types of a header row and of a child row
    abstract fun getGroupType(): Int

    abstract fun getChildType(): Int

    abstract fun onCreateGroupViewHolder(parent: RecyclerView): VH

    abstract fun onCreateChildViewHolder(parent: RecyclerView): VH

    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int)

    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int)

    override fun getItemCount(): Int {
        var count = 0
        for (group in 0 until getGroupCount()) {
            count += 1 + getChildCount(group)
        }
        return count
    }

    override fun getItemViewType(position: Int): Int =
        if (locate(position).second < 0) getGroupType() else getChildType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == getGroupType()) onCreateGroupViewHolder(parent as RecyclerView)
        else onCreateChildViewHolder(parent as RecyclerView)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (group, child) = locate(position)
        if (child < 0) onBindGroupViewHolder(holder, group) else onBindChildViewHolder(holder, group, child)
    }

    // The group that the row at position belongs to, and the child that it shows (-1 for the
    // group's header row)
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        for (group in 0 until getGroupCount()) {
            val end = start + 1 + getChildCount(group)
            if (position < end) return group to position - start - 1
            start = end
        }
        throw IndexOutOfBoundsException("row $position")
    }
}
