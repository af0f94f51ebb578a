/*
 * Shows scan results as an expandable list in which each ScanGroup becomes a header row with its
 * name, and each of its files becomes a square cell with a preview, a formatted size and an
 * optional title. The count and bind overrides all read the groups list directly by position. The
 * keyword is compared with a value decoded by MiscUtils.xorToString. That comparison picks the
 * preview helper and shows or hides the title and checkbox. Each holder looks up its views once on
 * creation and throws if any is missing, and each bind attaches listener objects that carry this
 * adapter and the bound item.
 */
package app.filelist

import binding.IconTextBinding
import helper.AppHelpers
import app.helper.MiscUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingItemBinding
import app.collections.ScanGroup
import app.filter.ValueFilter
import app.ui.handlers.ActivityClickListener
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.RecoverClickListener
import app.util.CommonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.utils.loadImagePreview
import net.sollelor.app.utils.showPreviewByType

/**
 * The bind methods index groups without range checks, so the positions they get must stay inside
 * it. onSelectionChanged is reached through SelectionListener, and only for pressed checkboxes.
 */
class ScanFileAdapter(
    val context: Context,
    val keyword: String,
    val groups: List<ScanGroup>,
    val onFileClick: ((ScanFileBean) -> Unit),
    val onSelectionChanged: ((Boolean, ScanFileBean, CompoundButton?) -> Unit)
) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * Out-of-range group positions count as empty instead of throwing: with three groups,
     * positions -1 and 3 both give 0, while 0 to 2 give each group's file count.
     */
    override fun getChildCount(groupPosition: Int): Int {
        if (groupPosition < 0 || groupPosition > (this@ScanFileAdapter.groups.size - 1)) {
            return 0
        }
        return this@ScanFileAdapter.groups[groupPosition].files.size
    }

    /**
     * Every file row gets this same constant, and header rows get the different value from
     * getGroupType.
     */
    override fun getChildType(): Int {
        return 10
    }

    override fun getGroupType(): Int {
        return 11
    }

    /**
     * Building the holder runs its view lookups and cell sizing, so a layout that lacks any
     * expected id fails here, not at bind time.
     */
    override fun onCreateChildViewHolder(parent: RecyclerView): FileItemHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.ax, parent, false)
        return FileItemHolder(itemView, this)
    }

    /**
     * Header rows inflate R.layout.ay, and DateHeaderHolder throws if checkAll or dateTitle is
     * absent.
     */
    override fun onCreateGroupViewHolder(parent: RecyclerView): DateHeaderHolder {
        return (LayoutInflater.from(context).inflate(R.layout.ay, parent, false)).let {
            DateHeaderHolder(it, this)
        }
    }

    /**
     * Unlike getChildCount, this indexes groups and files with no guard, so out-of-range positions
     * throw. The cast also requires every child holder to be a FileItemHolder, which
     * onCreateChildViewHolder provides.
     */
    override fun onBindChildViewHolder(
        holder: ExpandableAdapter.ViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        (holder as FileItemHolder).let {
            val currentItem = this.groups[groupPosition].files[childPosition]
            // Both branches fill the same four views, and the keyword comparison decides only
            // which helper runs. The two helpers take extension and path in opposite orders.
            if (keyword != MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) && keyword != MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                loadImagePreview(
                    context,
                    currentItem.extension,
                    currentItem.filePath,
                    it.binding.photoResource as ImageView,
                    it.binding.otherResource as ImageView,
                    it.binding.otherResourceRoot,
                    it.binding.icPlay as ImageView
                )
            } else {
                showPreviewByType(
                    context, currentItem.filePath,
                    currentItem.extension,
                    it.binding.photoResource as ImageView,
                    it.binding.otherResource as ImageView,
                    it.binding.otherResourceRoot,
                    it.binding.icPlay as ImageView
                )
            }
            // The size text is CommonUtils.formatNumber applied to the raw fileSize.
            val fileSize = CommonUtils.formatNumber(currentItem.fileSize)
            (it.binding.tagHolder as TextView).setText(fileSize)

            // This test and the checkbox test below use the same comparison, so the title and the
            // checkbox are either both shown or both hidden.
            if (keyword == MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                it.binding.titleText.visibility = View.GONE
            else {
                it.binding.titleText.visibility = View.VISIBLE
                it.binding.titleText.setText(currentItem.fileName)
            }

            (it.binding.dividerView as AppCompatCheckBox).visibility =
                if (keyword != MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                    View.VISIBLE else View.GONE

            // The badge appears only for files flagged as hidden.
            it.binding.badgeView.visibility = if (currentItem.isHidden) View.VISIBLE else View.GONE
            // actionView shows only when ValueFilter accepts this file's extension for the current
            // keyword.
            it.binding.actionView.visibility =
                if (ValueFilter.isAllowed(
                        this.keyword,
                        currentItem.extension
                    )
                ) View.VISIBLE else View.GONE
            // Listeners are replaced on every bind because the holder is reused across items.
            // Further down, the checkbox gets its state before its new SelectionListener is
            // attached. The outgoing listener sees that change but ignores it, since it acts only
            // on pressed buttons.
            it.binding.badgeView.setOnClickListener(
                ActivityClickListener(
                    this,
                    4
                )
            )
            it.binding.actionView.setOnClickListener(
                ActivityClickListener2(
                    this,
                    9
                )
            )
            (it.binding.dividerView as AppCompatCheckBox).isChecked = currentItem.isSelected
            (it.binding.dividerView as AppCompatCheckBox).setOnCheckedChangeListener(
                SelectionListener(
                    currentItem,
                    this
                )
            )
            // The row click handler gets the current item, so a tap on a recycled row acts on the
            // file now bound, not the one bound before.
            it.itemView.setOnClickListener(
                RecoverClickListener(
                    3,
                    this,
                    currentItem
                )
            )
        }
    }

    /**
     * Headers show only the group name, and the checkAll box found in DateHeaderHolder is not
     * touched here.
     */
    override fun onBindGroupViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int) {
        (holder as DateHeaderHolder).let {
            val groupItem = this@ScanFileAdapter.groups[groupPosition]
            it.binding.textView.text = groupItem.name
        }
    }

    /**
     * One header per group, and an empty list gives 0.
     */
    override fun getGroupCount(): Int {
        return this@ScanFileAdapter.groups.size
    }

    /**
     * Finds the checkAll box and the dateTitle text once per holder and wraps them with the root
     * in an IconTextBinding. A missing view throws NullPointerException, and a root that is not a
     * RelativeLayout throws ClassCastException.
     */
    inner class DateHeaderHolder( itemView: View,
                  adapter: ExpandableAdapter<*>) :
        ExpandableAdapter.ViewHolder(itemView) {
        val view: View = itemView
        val binding : IconTextBinding
        init {
            val checkAllTextview: AppCompatCheckBox? =
                AppHelpers.findChildViewById(R.id.checkAll, itemView) as AppCompatCheckBox?
            if (checkAllTextview == null) {
                // getResourceName gives the package-qualified id name, so the message identifies
                // which view is missing.
                throw  NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                                itemView.resources.getResourceName(R.id.checkAll)
                )
            }
            val dateTitle: TextView? = AppHelpers.findChildViewById(R.id.dateTitle, itemView) as TextView?
            if (dateTitle == null) {
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.dateTitle)
                )
            }

            // Kept in a val so that binds reuse these references instead of searching the view
            // tree again.
            binding = IconTextBinding(
                itemView as RelativeLayout,
                checkAllTextview,
                dateTitle
            )

        }
    }

    /**
     * Resolves nine child views, and each one fails fast with a NullPointerException naming its
     * id. It then packs them with the RelativeLayout root into a LoadingItemBinding and resizes
     * the cell.
     */
    inner class FileItemHolder(itemView: View, adapter: ExpandableAdapter<ExpandableAdapter.ViewHolder>) :
        ExpandableAdapter.ViewHolder(itemView) {
        val binding: LoadingItemBinding
        init {
            val checkBox: AppCompatCheckBox? =
                AppHelpers.findChildViewById(com.blankj.utilcode.R.id.checkbox, itemView) as AppCompatCheckBox?
            if (checkBox == null) {
                // The checkbox id comes from the utilcode library's R class, not the app's, so the
                // item layout must use that id or this lookup throws.
                throw  NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                                itemView.resources.getResourceName(com.blankj.utilcode.R.id.checkbox)
                )
            }
            val fileNameView = AppHelpers.findChildViewById(R.id.fileName, itemView) as TextView?
            if (fileNameView == null) {
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.fileName)
                )
            }
            val fileSizeView = AppHelpers.findChildViewById(R.id.fileSize, itemView) as TextView?
            if (fileSizeView == null) {
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.fileSize)
                )
            }
            val icPlay = AppHelpers.findChildViewById(R.id.icPlay, itemView) as ImageView?
            if (icPlay == null) {
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.icPlay)
                )
            }
            val ivHidden = AppHelpers.findChildViewById(R.id.iv_hidden, itemView) as ImageView?
            if (ivHidden == null) {
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.iv_hidden)
                )
            }
            val mask = AppHelpers.findChildViewById(R.id.iv_mask, itemView) as ImageView?
            if (mask == null) throw NullPointerException(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                        itemView.resources.getResourceName(R.id.iv_mask)
            )
            val otherResource = AppHelpers.findChildViewById(R.id.otherResource, itemView) as ImageView?
            if (otherResource == null) {
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.otherResource)
                )
            }
            val otherResourceRoot = AppHelpers.findChildViewById(R.id.otherResourceRoot, itemView) as FrameLayout?
            if (otherResourceRoot == null) {
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.otherResourceRoot)
                )
            }
            val photoResource = AppHelpers.findChildViewById(R.id.photoResource, itemView) as ImageView?
            if (photoResource == null) {
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.photoResource)
                )
            }
            // The arguments are positional, so their order must match LoadingItemBinding's
            // constructor parameters exactly.
            binding = LoadingItemBinding(
                itemView as RelativeLayout,
                checkBox,
                fileNameView,
                fileSizeView,
                icPlay,
                ivHidden,
                mask,
                otherResource,
                otherResourceRoot,
                photoResource
            )

            // Four square cells per row, separated by five gaps
            val width: Int =
                ((ScreenUtils.getScreenWidth() -
                        context.resources.getDimension(R.dimen.scan_file_item_interval) * 5) /4).toInt()
            // Example: a 1080 px screen with an 8 px interval gives (1080 - 40) / 4 = 260. toInt
            // truncates, so a 1082 px screen gives 260.5, which also becomes 260.
            itemView.getLayoutParams().width = width.toInt()
            itemView.getLayoutParams().height = width.toInt()
        }
    }
}
