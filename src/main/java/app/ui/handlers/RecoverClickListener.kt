/*
 * Handles recovery-related clicks, choosing a branch from type and casting target and extra to the
 * pair that branch expects. The branches open a recovered file, import recovered files into the
 * vault, forward a list item click, pass a debounced file click on to an adapter, or decrement a
 * counter and refresh a dialog. The import branch hands control to VaultImporter.handleVaultFile
 * along with five callback objects built from the activity, the bean list or the animator. The
 * debounce uses CommonHelpers.lastClickTime, which every type 3 listener reads and writes. Any
 * type beyond 3 reaches the else branch.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import android.animation.ObjectAnimator
import android.view.View
import app.views.DialogPeriodBinding
import app.filedetail.ProtectPeriodDialog
import app.filelist.FileEntry
import app.filelist.RecentFileAdapter
import app.filelist.ScanFileAdapter
import app.helper.MiscUtils
import app.vault.VaultImporter
import helper.CommonHelpers
import kotlin.jvm.internal.Ref
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.openFile

/**
 * 提供给恢复相关的点击事件处理器
 */
class RecoverClickListener(
    val type: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // 打开恢复的文件
            0 -> {
                val activity = target as RecoverActivity
                val bean = extra as ScanFileBean
                // The event is logged before the file is opened.
                EventLogger.logParamEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                // The MIME type comes from the activity and the path from the clicked bean.
                openFile(activity, activity.resolveMimeType(), bean.filePath)
            }

            // 将恢复的文件移入保险箱
            1 -> {
                val activity = target as RecoverOkActivity
                val animator = extra as ObjectAnimator

                val files = activity.recoveredFiles
                // With no recovered files nothing happens, including no logging.
                if (files.isNotEmpty()) {
                    // Controls are disabled before the import starts.
                    activity.binding.controlsLayout.isEnabled = false
                    // Only the first file's scanType is checked, so the whole batch shares one
                    // vault type. Example: if the first file matches the second string, every bean
                    // gets 1; a first file that matches none of the three gives every bean 4.
                    val vaultType = when (files[0].scanType) {
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> 3
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> 1
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> 2
                        else -> 4
                    }
                    // Each bean keeps the source path, name, size and extension, stamps the
                    // current time, and targets vaultPath + "/" + fileName.
                    val vaultList = files.map {
                        VaultFileBean(
                            it.filePath,
                            it.fileName,
                            it.fileSize,
                            System.currentTimeMillis(),
                            VaultImporter.vaultPath + "/" + it.fileName,
                            vaultType,
                            it.extension
                        )
                    }
                    // Passing lifecycleScope ties the import's coroutines to the activity's
                    // lifecycle.
                    VaultImporter.handleVaultFile(
                        activity,
                        activity.lifecycleScope,
                        vaultList,
                        false,
                        RecoverProgressCallback(activity, vaultList),
                        RecoverOkRevealAction(animator, activity),
                        RecoverOkCancelAction(animator, activity),
                        RecoverOkUiUpdater(activity),
                        RecoverOkEnableAction(activity)
                    )
                    // Logged once per click, not once per file.
                    EventLogger.logFailEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                }
            }

            // 列表项点击回调
            2 -> {
                val adapter = target as RecentFileAdapter
                val entry = extra as FileEntry
                // If listener is null the click does nothing.
                adapter.listener?.onItemClick(entry)
            }

            // 点击文件（1 秒内防重复点击）
            3 -> {
                val adapter = target as ScanFileAdapter
                val bean = extra as ScanFileBean
                val currentTime = System.currentTimeMillis()
                var shouldClick = false
                // Example: with lastClickTime 5000, a click at 5800 gives 800, under 1000, so it
                // is ignored and the time is left as is; a click at 6000 is accepted and becomes
                // the new lastClickTime.
                if (currentTime - CommonHelpers.lastClickTime >= 1000L) {
                    CommonHelpers.lastClickTime = currentTime
                    shouldClick = true
                }

                if (shouldClick) {
                    adapter.onFileClick.invoke(bean)
                }
            }

            // 计数减一并刷新显示
            else -> {
                val counter = target as Ref.IntRef
                val binding = extra as DialogPeriodBinding
                // The IntRef is changed in place, so any holder of the same reference sees the new
                // value; no lower bound is checked here before applyCount redraws the binding.
                counter.element--
                ProtectPeriodDialog.applyCount(binding, counter)
            }
        }
    }
}
