/*
 * Shows VaultFileBean items in a RecyclerView, either as square grid cells or as list rows,
 * depending on the grid flag fixed at construction. onCreateViewHolder picks the holder type from
 * that flag alone, and onBindViewHolder looks up the file by position and lets the holder's bind
 * fill in the thumbnail, the checkbox and, for rows, the name and size. Each holder resolves its
 * child views by id when it is created and throws if any view is absent. Selection state lives in
 * each bean's selected field: bind reads it, and the row click listener flips it before reporting
 * it through onSelectionChanged.
 */
package app.vault

import helper.CommonHelpers
import helper.AppHelpers
import app.helper.MiscUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import gridbinding.GridItemBinding
import listbinding.ListItemBinding
import net.sollelor.app.db.VaultFileBean
import app.util.CommonUtils

/**
 * Positions index straight into files, so the list must not change without a matching RecyclerView
 * notify call on this adapter, or positions and holders fall out of step.
 */
class VaultFileAdapter(
    private val context: Context,
    private val grid: Boolean,
    private val files: ArrayList<VaultFileBean>,
    val onSelectionChanged: (VaultFileBean, Boolean) -> Unit
) : RecyclerView.Adapter<VaultFileAdapter.VaultFileHolder>() {

    /**
     * Common base so onCreateViewHolder can return either layout's holder and onBindViewHolder can
     * call bind without knowing which one it got.
     */
    abstract class VaultFileHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(file: VaultFileBean)
    }

    inner class GridItemHolder(view: View) : VaultFileHolder(view) {
        private val binding: GridItemBinding

        init {
            // Splits the screen width into three equal cells after taking off five 3dp gaps. For
            // example, a 1080px screen at density 3 gives (1080 - 9*5) / 3 = 345px, and the
            // integer division drops any remainder.
            val width =
                (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(3f) * 5) / 3  // 左右间隔3dp，一共5个
            view.layoutParams.width = width
            // Height equals width, so every cell is square. This relies on the view already having
            // layoutParams, which inflating with a parent and attachToRoot false supplies.
            view.layoutParams.height = width
            // Resolve each child view; the first missing one is reported by its resource name
            binding = run {
                // missingId is advanced before each lookup, so on failure it names the view that
                // was not found.
                var missingId = com.blankj.utilcode.R.id.checkbox
                val box = AppHelpers.findChildViewById(
                    com.blankj.utilcode.R.id.checkbox, view
                ) as AppCompatCheckBox?
                if (box != null) {
                    missingId = R.id.icPlay
                    val icPlay = AppHelpers.findChildViewById(R.id.icPlay, view) as ImageView?
                    if (icPlay != null) {
                        missingId = R.id.resource
                        val resource = AppHelpers.findChildViewById(R.id.resource, view) as ImageView?
                        if (resource != null) {
                            // The root view is cast to RelativeLayout, so the grid item layout's
                            // root must be of that type.
                            return@run GridItemBinding(view as RelativeLayout, box, icPlay, resource)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                // Aborts holder construction instead of leaving a partly bound cell; the message
                // ends with the missing view's resource name.
                throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
            }
        }

        override fun bind(file: VaultFileBean) {
            // Recycled holders keep the previous item's checkbox state, so it is reset from the
            // bean on every bind.
            binding.box.isChecked = file.selected
            CommonHelpers.loadVaultThumbnail(context, file.fileType, file.filePath, binding.resource, binding.icPlay)
            // A new listener is attached on every bind so the checkbox acts on the file now shown,
            // not on the one this recycled holder displayed before.
            binding.box.setOnCheckedChangeListener(ItemCheckedListener(file, this@VaultFileAdapter, 0))
        }
    }

    inner class ListItemHolder(view: View) : VaultFileHolder(view) {

        // Resolve each child view; the first missing one is reported by its resource name
        private val binding: ListItemBinding = run {
            var missingId = R.id.appSize
            val appSize = AppHelpers.findChildViewById(R.id.appSize, view) as TextView?
            if (appSize != null) {
                missingId = R.id.fileIc
                val fileIc = AppHelpers.findChildViewById(R.id.fileIc, view) as ImageView?
                if (fileIc != null) {
                    missingId = R.id.fileName
                    val fileName = AppHelpers.findChildViewById(R.id.fileName, view) as TextView?
                    if (fileName != null) {
                        missingId = R.id.fileRoot
                        val fileRoot = AppHelpers.findChildViewById(R.id.fileRoot, view) as RelativeLayout?
                        if (fileRoot != null) {
                            missingId = R.id.icPlay
                            val icPlay = AppHelpers.findChildViewById(R.id.icPlay, view) as ImageView?
                            if (icPlay != null) {
                                missingId = R.id.select
                                val select =
                                    AppHelpers.findChildViewById(R.id.select, view) as AppCompatCheckBox?
                                if (select != null) {
                                    missingId = R.id.v1
                                    val v1 = AppHelpers.findChildViewById(R.id.v1, view) as FrameLayout?
                                    if (v1 != null) {
                                        // The binding is built only when all seven children were
                                        // found, with the RelativeLayout root as its first
                                        // argument.
                                        return@run ListItemBinding(
                                            view as RelativeLayout, appSize, fileIc, fileName, fileRoot,
                                            icPlay, select, v1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        override fun bind(file: VaultFileBean) {
            binding.select.isChecked = file.selected
            // Uses the same thumbnail loader as the grid cell, here given the row's icon and play
            // overlay views.
            CommonHelpers.loadVaultThumbnail(context, file.fileType, file.filePath, binding.fileIc, binding.icPlay)
            binding.fileName.text = file.fileName
            binding.appSize.text = CommonUtils.formatNumber(file.fileSize)
            // Unlike a grid cell, a row also responds to a tap anywhere on it, not only on its
            // checkbox.
            itemView.setOnClickListener(ItemClickListener())
            binding.select.setOnCheckedChangeListener(FileCheckedListener(file, this@VaultFileAdapter))
        }

        // A tap on the row toggles the file's selection and its checkbox
        inner class ItemClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                // Looks up the file by bindingAdapterPosition at click time instead of capturing
                // the bound bean, so the lookup follows any later position change.
                val file = files[bindingAdapterPosition]
                file.selected = !file.selected
                binding.select.isChecked = file.selected
                onSelectionChanged.invoke(file, file.selected)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaultFileHolder {
        // Only the grid flag decides the holder and viewType is ignored, so one adapter never
        // mixes the two layouts.
        return if (grid) {
            GridItemHolder(
                LayoutInflater.from(context).inflate(R.layout.b6, parent, false)
            )
        } else {
            ListItemHolder(
                LayoutInflater.from(context).inflate(R.layout.b5, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: VaultFileHolder, position: Int) {
        val file = files[position]
        holder.bind(file)
    }

    override fun getItemCount() = files.size

    companion object {
        const val INITIAL_STATE = 0
    }
}
