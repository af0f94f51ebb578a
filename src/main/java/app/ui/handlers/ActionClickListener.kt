/*
 * Routes a view click to one of several behaviours chosen by the integer given at construction,
 * casting the two stored objects to the types that branch expects. Most branches hand off to
 * something on the target: a recovery gate, an adapter or holder listener, or a folder callback.
 * Branch 4 does the work itself, saving a value, showing a toast and closing a dialog. If
 * actionType does not match the runtime types of actionTarget and actionPayload, a
 * ClassCastException is thrown at click time rather than when the listener is built.
 */
package app.ui.handlers

import helper.AppSupport
import handlers.CallbackActions
import android.view.View
import app.ads.AdFootprintTracker
import app.binding.TextPairBinding
import app.collections.ScanFileEntry
import app.config.RequestConfig
import app.filedetail.ProtectPeriodDialog
import app.filedetail.DialogHolder
import app.filelist.FileListAdapter
import app.helper.MiscUtils
import app.unzip.task.FileAdapter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import kotlin.jvm.internal.Ref
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.utils.FileItem

// One listener class serves several click targets; actionType selects which one.
internal class ActionClickListener(
    private val actionType: Int,
    private val actionTarget: Any,
    private val actionPayload: Any,
) : View.OnClickListener {
    /**
     * Any actionType other than 0 to 4 falls into the last branch, so a wrong code only shows up
     * through the casts there.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = actionTarget as RecoverActivity
                val fileBean = actionPayload as ScanFileBean
                val action = RecoverClickAction(activity, fileBean)
                AppSupport.passRecoveryGate(activity, RequestConfig.recoverRequest, action)
             }
            1 -> {
                val activity = actionTarget as ScanFileActivity
                // Generic type arguments are erased, so this cast only checks for a one-argument
                // function; a mismatched parameter type fails later, when the function is invoked.
                val callback = actionPayload as (Long) -> Unit
                if (AdFootprintTracker.canShowInterstitial()) {
                    // Show an ad first and run the callback afterwards.
                    val adHelper = activity.interstitialAdManager
                    val wrappedCallback = CallbackActions(callback, 5)
                    adHelper.show(activity, wrappedCallback)
                } else {
                    // With no interstitial available, the callback runs immediately with 0L.
                    callback.invoke(0L)
                }
             }
            2 -> {
                val adapter = actionTarget as FileListAdapter
                val item = actionPayload as ScanFileEntry
                // A null listener makes the click a no-op.
                adapter.listener?.onFileAction(item)
             }
            3 -> {
                val holder = actionTarget as DialogHolder
                val binding = actionPayload as TextPairBinding
                // The id passed is the subtitle view's, not the clicked view's, so the holder's
                // listener sees the same id whichever view triggered it.
                holder.clickListener?.onClick(holder, binding.subtitleView.id)
             }
            4 -> {
                val counter = actionTarget as Ref.IntRef
                val dialog = actionPayload as ProtectPeriodDialog
                // The counter is read at click time, so changes made to the shared IntRef after
                // construction are what gets saved.
                val value = counter.element
                SPUtils.getInstance().put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), value)
                val shortMessage = dialog.context.getString(R.string.hr)
                ToastUtils.showShort(shortMessage)
                // The dialog is dismissed before its optional action runs; a null action is
                // skipped.
                dialog.dismiss()
                dialog.action?.invoke()
             }
            else -> {
                val fileItem = actionTarget as FileItem
                val adapter = actionPayload as FileAdapter
                // Clicks on items that are not directories are ignored.
                if (fileItem.isDirectory) {
                    val clickListener = adapter.onFolderClick
                    clickListener.invoke(fileItem)
                }
             }
        }
    }
}
