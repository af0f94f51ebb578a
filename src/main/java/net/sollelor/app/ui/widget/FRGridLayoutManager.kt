/*
 * Gives a group header of an ExpandableAdapter the full spanCount and every other row one span. It
 * keeps its own reference to the adapter, set when attached to a window and on each adapter
 * change, because the span lookup needs the adapter to read view types.
 */
package net.sollelor.app.ui.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filelist.ExpandableAdapter

// A grid whose rows take one cell each, but the header rows of a grouped list
// (ExpandableAdapter), which take the whole width.
class FRGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    private var adapter: RecyclerView.Adapter<*>? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val list = adapter
                // With an adapter that is not an ExpandableAdapter, or none known yet, every
                // position takes one span; with spanCount 3, a header fills the row and its items
                // go three to a row.
                return if (list is ExpandableAdapter<*> && list.getItemViewType(position) == list.getGroupType()) {
                    this@FRGridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        adapter = view.adapter
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        adapter = newAdapter
    }
}
