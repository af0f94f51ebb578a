/*
 * Handles clicks for several screens through one View.OnClickListener that picks its behaviour
 * from actionType. The target and payload are typed as Any and cast only when a click arrives, so
 * a wrong pairing fails at click time with a ClassCastException. Actions 1 and 2 share a
 * one-second debounce through CommonHelpers.lastClickTime, so a click accepted in one list also
 * blocks a click in the other for that second. Actions 3 and 4 forward to optional listeners. Any
 * other value bumps a shared counter and rebinds a period dialog item.
 */
package app.ui.handlers

import app.helper.MiscUtils
import android.view.View
import app.binding.TextPairBinding
import app.collections.ScanFileEntry
import app.filedetail.ProtectPeriodDialog
import app.filedetail.DialogHolder
import app.filelist.FileListAdapter
import app.filelist.RecycleBinAdapter
import app.helper.MiscUtils.Companion.xorToString
import app.views.DialogPeriodBinding
import helper.CommonHelpers
import kotlin.jvm.internal.Ref
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.vault.VaultListActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.openFile

/**
 * actionType 0 to 4 each expect one fixed pair of target and payload types, and every other value
 * falls to the counter branch.
 */
class MultiActionClickListener(val actionType: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = target as RecoverActivity
                val bean = payload as ScanFileBean
                EventLogger.logParamEvent(xorToString(byteArrayOf(), byteArrayOf()))
                // Opens the bean's path with the MIME type the activity resolves.
                openFile(activity, activity.resolveMimeType(), bean.filePath)
            }

            1 -> {
                val adapter = target as VaultListActivity.VaultFileAdapter
                val bean = payload as VaultFileBean
                // Ignore clicks that come within a second of the last accepted one
                val now = System.currentTimeMillis()
                var accepted = true
                // Example: if the last accepted click was at 5000 ms, a click at 5600 gives 600,
                // which is under 1000, so it is dropped and 5000 is kept; a click at 6000 passes.
                // Dropped clicks never move the window.
                if (now - CommonHelpers.lastClickTime >= 1000L) {
                    CommonHelpers.lastClickTime = now
                } else {
                    accepted = false
                }
                // onItemClick is nullable, so an accepted click does nothing when no handler is
                // set.
                if (accepted) adapter.onItemClick?.invoke(bean)
            }

            2 -> {
                val adapter = target as RecycleBinAdapter
                val bean = payload as ScanFileBean
                // Ignore clicks that come within a second of the last accepted one
                val now = System.currentTimeMillis()
                var accepted = true
                if (now - CommonHelpers.lastClickTime >= 1000L) {
                    CommonHelpers.lastClickTime = now
                } else {
                    accepted = false
                }
                if (accepted) adapter.listener.invoke(bean)
            }

            3 -> {
                val adapter = target as FileListAdapter
                val file = payload as ScanFileEntry
                val listener = adapter.listener
                // Does nothing when the adapter has no listener.
                listener?.onFileClick(file)
            }

            4 -> {
                val holder = target as DialogHolder
                val binding = payload as TextPairBinding
                val cb = holder.clickListener
                // Reports the title view's id rather than the clicked view, so the callback sees
                // the same id whichever view carries this listener.
                cb?.onClick(holder, binding.titleView.id)
            }

            else -> {
                val counter = target as Ref.IntRef
                val binding = payload as DialogPeriodBinding
                // The increment goes through the IntRef, so every holder of the same ref sees the
                // new value before bindItem reads it.
                counter.element++
                ProtectPeriodDialog.bindItem(binding, counter)
            }
        }
    }
}
