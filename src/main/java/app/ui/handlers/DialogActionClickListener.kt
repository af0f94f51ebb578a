/*
 * Handles clicks for four cases selected by action. It can open a recovered file after logging an
 * event, forward an item to a recent-files adapter listener, validate password-dialog input, or
 * pass a directory title to a callback. Target and payload are cast only when clicked, and any
 * action code above 2 takes the last branch.
 */
package app.ui.handlers

import android.view.View
import app.binding.InputDialogBinding
import app.filedetail.PasswordDialog
import app.filelist.FileEntry
import app.filelist.RecentFileAdapter
import app.helper.MiscUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.unzip.DirectoryTitleView
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.openFile

// One listener class serves several click targets; action selects which one.
internal class DialogActionClickListener(
    private val action: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = target as RecoverActivity
                val fileBean = payload as ScanFileBean
                EventLogger.logParamEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                // The MIME type comes from the activity and the path from the bean.
                openFile(activity, activity.resolveMimeType(), fileBean.filePath)
             }
            1 -> {
                val adapter = target as RecentFileAdapter
                val item = payload as FileEntry
                // Although reached from a click, the item is forwarded as onItemLongClick; a null
                // listener makes this a no-op.
                adapter.listener?.onItemLongClick(item)
             }
            2 -> {
                val binding = target as InputDialogBinding
                val dialog = payload as PasswordDialog
                val input = binding.inputField.text.toString()
                // Empty input shows a toast and keeps the dialog open; whitespace-only input is
                // accepted because the text is not trimmed.
                if (input.length == 0) {
                    ToastUtils.showShort(R.string.hj)
                } else {
                    // The dialog closes before onConfirm receives the entered text.
                    dialog.dismiss()
                    val callback = dialog.onConfirm
                    callback.invoke(input)
                }
             }
            else -> {
                val callback = target as (String) -> Unit
                val titleView = payload as DirectoryTitleView
                val titleText = titleView.title
                callback.invoke(titleText)
             }
        }
    }
}
