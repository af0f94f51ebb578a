/*
 * Picks the extension filter for a file-type key and builds the signature path under
 * repository.dataDir. It then runs CreateScanAction on the IO dispatcher, passing that same
 * fileType as the scan id.
 */
package app.scan

import app.filter.ValueFilter
import app.helper.MiscUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScanFileAction {
    @JvmStatic
    suspend fun execute(repository: FileScanner, fileType: String, fileName: String) {
        // Any key that matches none of the branches falls back to documentTypes.
        repository.allowedExtensions = when (fileType) {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.imageTypes
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.videoTypes
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.audioTypes
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.documentTypes
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.archiveTypes
            else -> ValueFilter.documentTypes
        }

        val signatureFile = repository.dataDir + "/" + fileName
        // This call suspends until the whole scan, including the final state updates, has
        // finished.
        withContext(Dispatchers.IO) {
            CreateScanAction.execute(signatureFile, fileType, repository)
        }
    }
}
