/*
 * Copies each listed file into the vault folder on the caller's coroutine scope, moving the heavy
 * work onto the IO dispatcher. The callbacks run in a fixed order: start, a progress call per
 * file, then setup if any copy succeeded or fail if none did, and finished last. Only beans whose
 * copy succeeded are saved to the database and sent to the media scanner.
 */
package app.vault

import app.helper.MiscUtils
import android.content.Context
import app.db.bind.AppDatabase
import file.FileCopier
import app.helper.MiscUtils.Companion.xorToString
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.scanMediaFiles
import java.io.File
import java.util.concurrent.TimeUnit

// Copies files into the vault folder and writes their rows
object VaultImporter {
@JvmField
val vaultPath = PathUtils.getInternalAppFilesPath() + xorToString(
    byteArrayOf(),
    byteArrayOf()
)

fun handleVaultFile(
    context: Context,
    scope: CoroutineScope,
    dirtyList: List<VaultFileBean>,
    delete: Boolean,
    progressAction: ((Int) -> Unit)?,
    startAction: (() -> Unit)?,
    finishedAction: (() -> Unit)?,
    setupAction: (() -> Unit)?,
    failAction: (() -> Unit)?,
) {
    scope.launch {
        val startTime = System.currentTimeMillis()
        startAction?.invoke()
        val finalList = ArrayList<VaultFileBean>()
        // Spreads three seconds of pauses over small batches, for example 10 files wait 300 ms
        // each; empty lists and lists over 100 files never pause.
        val delayTimeWhenBatchCopyFile = if (dirtyList.isEmpty() || dirtyList.size > 100) {
            0L
        } else {
            TimeUnit.SECONDS.toMillis(3) / dirtyList.size
        }
        dirtyList.forEachIndexed { index, bean ->
            progressAction?.invoke(index + 1)
            bean.modifiedTime = System.currentTimeMillis()
            // The extension field holds the destination path: the vault folder plus the source
            // file name.
            bean.setExtension(
                vaultPath + "/" + FileUtils.getFileName(bean.filePath)
            )
            withContext(Dispatchers.IO) {
                // A bean counts as imported only if the copy and the optional delete both finish
                // without throwing; a failed file is skipped and the loop goes on.
                try {
                    FileCopier.copyFile(File(bean.filePath), File(bean.extension))
                    if (delete) FileUtils.delete(bean.filePath)
                    finalList.add(bean)
                } catch (e: Exception) {
                    Unit
                }
            }
            delay(delayTimeWhenBatchCopyFile)
        }
        if (finalList.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                AppDatabase.instance.vaultFileDao().insertVaultList(finalList)
                // Scans each bean's filePath, the source location, not its vault copy.
                context.scanMediaFiles(*finalList.map { it.filePath }.toTypedArray())
                EventLogger.logFailEvent(
                    xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                )
            }
            setupAction?.invoke()
        } else {
            // Reached when the list was empty or every copy failed.
            ToastUtils.showShort(R.string.j9)
            EventLogger.logFailEvent(
                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ),
            )
            failAction?.invoke()
        }
        // Keep the progress shown for at least three seconds in total.
        val elapsed = System.currentTimeMillis() - startTime
        // If the work took 1200 ms, the wait is 1800 ms; work over three seconds gets no wait.
        val remainingTime = TimeUnit.SECONDS.toMillis(3) - elapsed
        if (remainingTime > 0) {
            delay(remainingTime)
        }
        finishedAction?.invoke()
    }
}
}
