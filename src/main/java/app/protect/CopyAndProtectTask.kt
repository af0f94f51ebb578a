/*
 * Copies a deleted file's content from its still-open stream to a destination file, then, only on
 * success, drops the original path from FileProtectService's tracking and inserts a
 * ProtectFileBean row for the copy.
 */
package app.protect

import app.db.bind.AppDatabase
import app.helper.MiscUtils
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.service.FileProtectService
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class CopyAndProtectTask(
    val inputStream: FileInputStream,
    val destinationPath: String,
    val originalPath: String,
    val fileName: String
) : Runnable{
    override fun run() {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

        // Set only after both streams are closed; any exception in the copy is swallowed and
        // leaves it false, so no row is inserted and the path stays tracked.
        var copied = false
        try {
            val fos = FileOutputStream(destinationPath)
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream; the also block stores each chunk's byte count for
            // the write.
            while (inputStream.read(buffer).also { length = it } != -1) {
                fos.write(buffer, 0, length)
            }
            fos.flush()
            fos.close()
            inputStream.close()
            copied = true
        } catch (e: Exception) {

        }
        if (copied) {
            // Remove from tracking after protective copy
            FileProtectService.openStreams.remove(originalPath)
            FileProtectService.protectedPaths.remove(originalPath)

            // Database insertion
            val protectedFile = ProtectFileBean(
                originalPath,
                fileName,
                File(destinationPath).length(),
                System.currentTimeMillis(),
                destinationPath,
                File(fileName).extension
            )
            AppDatabase.getInstance().protectFileDao().insert(protectedFile)

            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        }
    }

}
