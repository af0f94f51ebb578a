/*
 * parseZip reads the archive path from the launching intent and derives the output folder. It then
 * lists the archive on the IO dispatcher and fills the activity's directoryFiles map, which the
 * list callbacks read. A failure posts UI actions through runOnUiThread. On success it builds the
 * root list adapter. ParseZipCoroutine wraps parseZip as a suspend lambda that takes a scope.
 */
package app.unzip.task

import handlers.CallbackActions
import handlers.ArchivePageActions
import android.view.View
import app.helper.MiscUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.LinearLayoutManager
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.backupDirPath
import net.sf.sevenzipjbinding.SevenZipException

suspend fun UnZipActivity.parseZip() {
    val recover = intent?.getParcelableExtra<ScanFileBean>(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    // A missing extra or bean leaves pendingPath as an empty string.
    pendingPath = recover?.filePath ?: ""
    archiveState.archivePath = pendingPath
    rootPath = File(pendingPath).name
    updateDirectoryBar()
    EventLogger.logCancelEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    // Only the listing runs on IO, and it yields true or false. The view updates below run back on
    // the caller's dispatcher.
    val success = withContext(Dispatchers.IO) {
        // 输出目录：备份目录/去掉扩展名的文件名_文件MD5/
        var name = File(pendingPath).name
        val dotIndex = name.lastIndexOf(".")
        // Only the last extension is cut, so "photos.tar.gz" becomes "photos.tar", and a name with
        // no dot stays whole.
        if (dotIndex != -1) name = name.substring(0, dotIndex)
        // For example, this gives backupDirPath + "/photos.tar_<md5>/". Hashing reads the whole
        // file, which is why it runs here on IO.
        outputDir = backupDirPath + "/" + name + "_" + FileUtils.getFileMD5ToString(File(pendingPath)) + "/"

        try {
            directoryFiles = archiveState.listEntries(password)
            true
        } catch (e: SevenZipException) {
            e.printStackTraceExtended()
            runOnUiThread(ViewUpdateRunnable(this@parseZip, 0))
            // If both messages are null, toString gives the text "null", so the contains checks
            // never throw.
            val cause = e.cause?.message ?: e.message

            val causeStr = cause.toString()
            // Callback 6 is posted only when the message matches and the activity is still alive.
            if ((causeStr.contains(MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) ||
                        causeStr.contains(MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) ||
                        causeStr.contains(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))) &&
                ActivityUtils.isActivityAlive(this@parseZip)
            ) {
                runOnUiThread(CallbackActions(this@parseZip, 6))
            }
            false
        } catch (e: Exception) {
            runOnUiThread(ArchivePageActions(this@parseZip, 7))
            false
        }
    }
    if (success) {
        EventLogger.logCancelEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        val currentFilesList = directoryFiles[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())]
        binding.apply {
            loadingAnimation.cancelAnimation()
            footerLayout.setVisibility(View.GONE)
            summaryText.setVisibility(View.VISIBLE)
            selectAllBox.setVisibility(View.VISIBLE)

            // The adapter is created only when the root key maps to a list.
            if (currentFilesList != null) {
                fileAdapter = FileAdapter(
                    this@parseZip,
                    currentFilesList,
                    SelectionToggle(this@parseZip),
                    ItemRemover(this@parseZip)
                )

                // This replaces the VISIBLE set above. The box shows only if the current directory
                // has at least one non-directory entry, and a null list hides it.
                selectAllBox.setVisibility(
                    if (directoryFiles[currentDirectory]?.any { !it.isDirectory } == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                resultList.setLayoutManager(LinearLayoutManager(this@parseZip))
                resultList.setAdapter(fileAdapter)
            }

            if (currentFilesList == null) {
                ToastUtils.showShort(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}

// The coroutine the archive page starts to read its archive. The second argument is the completion
// a compiled suspend lambda is built with; launch hands its own, so it is not kept.
class ParseZipCoroutine(
    private val activity: UnZipActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, so the call just forwards to parseZip.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.parseZip()
}
