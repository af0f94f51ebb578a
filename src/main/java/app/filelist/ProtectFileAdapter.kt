/*
 * Binds a list of protected-file records to rows of a RecyclerView. Each row comes from layout b0,
 * and its child views are checked one by one when the view holder is created. onBindViewHolder
 * takes the record at the row's position and does three things. It hands the protected path and
 * extension to showPreviewByType to fill the image, icon and play views. It writes the name,
 * formatted size and a time label. It then attaches a ProtectFileClickListener built from this
 * adapter and that record. The item list is read by index and by size on each call, so the adapter
 * and its caller share it.
 */
package app.filelist

import app.helper.MiscUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryBinding
import app.util.CommonUtils
import com.blankj.utilcode.util.TimeUtils
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.showPreviewByType

class ProtectFileAdapter constructor(
    private val activity: FileProtectActivity,
    private val items:ArrayList<ProtectFileBean>,
    val listener:(ProtectFileBean) -> Unit) : RecyclerView.Adapter<ProtectFileAdapter.ProtectFileViewHolder>(){

    /**
     * Holds the row's child views so that each bind reuses them instead of searching the view tree
     * again. They are resolved once, when bindViews runs during construction.
     */
    class ProtectFileViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        private val binding: SummaryBinding = bindViews(itemView)

        val resource = binding.resource
        val otherResource = binding.otherResource
        val otherResourceRoot = binding.otherResourceRoot
        val icPlay = binding.icPlay
        val valueText = binding.fileName
        val labelText = binding.fileSize
        val titleText = binding.deleteTime

        // Looks up every required child view; a missing one fails with its resource name
        private fun bindViews(view: View): SummaryBinding {
            // id always holds the view being searched for. When a lookup returns null, the
            // exception names that missing view rather than an earlier one that was found.
            var id = R.id.deleteTime
            val deleteTime = AppHelpers.findChildViewById(R.id.deleteTime, view) as TextView?
            if (deleteTime != null) {
                id = R.id.fileName
                val fileName = AppHelpers.findChildViewById(R.id.fileName, view) as TextView?
                if (fileName != null) {
                    id = R.id.fileSize
                    val fileSize = AppHelpers.findChildViewById(R.id.fileSize, view) as TextView?
                    if (fileSize != null) {
                        id = R.id.icPlay
                        val icPlay = AppHelpers.findChildViewById(R.id.icPlay, view) as ImageView?
                        if (icPlay != null) {
                            id = R.id.otherResource
                            val otherResource = AppHelpers.findChildViewById(R.id.otherResource, view) as ImageView?
                            if (otherResource != null) {
                                id = R.id.otherResourceRoot
                                val otherResourceRoot = AppHelpers.findChildViewById(R.id.otherResourceRoot, view) as FrameLayout?
                                if (otherResourceRoot != null) {
                                    id = R.id.resource
                                    val resource = AppHelpers.findChildViewById(R.id.resource, view) as ImageView?
                                    if (resource != null) {
                                        id = R.id.v1
                                        // v1 and v2 only have to exist. They are not stored in
                                        // SummaryBinding.
                                        if ((AppHelpers.findChildViewById(R.id.v1, view) as CardView?) != null) {
                                            id = R.id.v2
                                            if ((AppHelpers.findChildViewById(R.id.v2, view) as LinearLayout?) != null) {
                                                // the item root has to be a LinearLayout
                                                view as LinearLayout
                                                return SummaryBinding(
                                                    deleteTime,
                                                    fileName,
                                                    fileSize,
                                                    icPlay,
                                                    otherResource,
                                                    otherResourceRoot,
                                                    resource,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Execution reaches here only after some lookup returned null. getResourceName turns
            // the last id into its resource name for the exception message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
        }

    }

    /**
     * The activity serves as the Context for inflating rows and for loading previews.
     */
    private val context: Context = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProtectFileViewHolder {
        // attachToRoot is false, so the parent supplies only layout params. RecyclerView attaches
        // the row itself later.
        val vH = LayoutInflater.from(context).inflate(R.layout.b0, parent, false)
        return ProtectFileViewHolder(vH)
    }

    override fun onBindViewHolder(holder: ProtectFileViewHolder, position: Int) {
        val holderFileBean = items[position]

        // The preview is chosen by the file's extension and loaded from protectPath. That path is
        // where the protected copy lives, not where the file originally was.
        showPreviewByType(context,
            holderFileBean.protectPath,holderFileBean.extension,
            holder.resource,
            holder.otherResource,holder.otherResourceRoot,holder.icPlay)
        //文件名
        holder.valueText.text = (holderFileBean.fileName)
        //文件大小
        holder.labelText.text = CommonUtils.formatNumber(holderFileBean.fileSize)

        //时间展示
        val protectTime = System.currentTimeMillis() - holderFileBean.deleteTime<1000*60*3
        holder.titleText.text = if(protectTime) "Just" else TimeUtils.millis2String(holderFileBean.deleteTime)

        // Holders are recycled, so each bind replaces the click listener. This keeps a reused row
        // tied to its current record.
        holder.itemView.setOnClickListener(ProtectFileClickListener(this, holderFileBean))

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
