/*
 * Takes a list of vault entries and copies it into the list activity's backing list, then
 * refreshes the adapter. Afterwards it moves any entry whose stored path begins with the internal
 * app-data prefix into the vault directory. For each moved entry it rewrites the stored path, then
 * hands the moved beans to a single-thread pool task and passes their new paths to a media scan.
 */
package net.sollelor.app.ui.activity.vault

import app.helper.MiscUtils
import handlers.TaskActions
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import file.FileCopier
import java.io.File
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.utils.scanMediaFiles
import app.vault.VaultImporter

class VaultListRefresher(@JvmField val activity: VaultListActivity) : Function1<List<VaultFileBean>?, Unit> {
    override fun invoke(p1: List<VaultFileBean>?) {
        val filesList = activity.files
        // The list is cleared first, so a null or empty input leaves it empty, and the adapter is
        // notified in every case.
        filesList.clear()

        if (p1 != null && p1.isNotEmpty()) {
            filesList.addAll(p1)
        }
        activity.adapter?.notifyDataSetChanged()

        if (filesList.isNotEmpty()) {
            val internalPrefix = PathUtils.getInternalAppDataPath() + MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            val movedFiles = mutableListOf<VaultFileBean>()
            val movedPaths = mutableListOf<String>()

            // Files still kept in internal app storage are moved into the vault folder
            filesList.forEach { file ->
                if (file.extension!!.startsWith(internalPrefix)) {
                    val srcPath = file.extension!!
                    val dstPath = VaultImporter.vaultPath + "/" + file.fileName
                    // A failed copy is caught and counted as not copied, so that entry keeps its
                    // old path and its source file stays in place.
                    val copied = try {
                        FileCopier.copyFile(File(srcPath), File(dstPath))
                        true
                    } catch (_: Exception) {
                        false
                    }
                    // The source is deleted only when the copy call returned normally and the
                    // destination file exists.
                    if (copied && FileUtils.isFileExists(dstPath)) {
                        FileUtils.delete(file.extension)
                        file.setExtension(dstPath)
                        movedFiles.add(file)
                        // The path is read back after setExtension, so movedPaths collects the
                        // updated path used by the media scan.
                        movedPaths.add(file.extension!!)
                    }
                }
            }

            if (movedFiles.isNotEmpty()) {
                // Both follow-ups run only when at least one file moved.
                ThreadUtils.getSinglePool().submit(TaskActions(movedFiles, 10))
                activity.scanMediaFiles(*movedPaths.toTypedArray())
            }
        }
    }
}
