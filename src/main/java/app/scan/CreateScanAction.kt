/*
 * Runs one scan of external storage. It prepares a DROID signature identifier, resets the
 * FileScanner counters and passes the storage root's top-level entries to scanFiles. It then
 * records the final ScanState and the three counts under scanId, and releases the scanner's
 * player.
 */
package app.scan

import android.os.Build
import app.helper.MiscUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PathUtils
import net.sollelor.app.entity.ScanState
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier
import java.io.File

object CreateScanAction {
    @JvmStatic
    suspend fun execute(signatureFile: String, scanId: String, repository: FileScanner) {
        val identifier = BinarySignatureIdentifier()

        // The signature file is loaded only on API 26 and above, and any exception is swallowed,
        // so the scan still runs with an identifier that was never initialised.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                identifier.setSignatureFile(signatureFile)
                identifier.init()
            }
        } catch (ignored: Exception) {
        }

        val root = File(PathUtils.getExternalStoragePath())
        val children = root.listFiles()
        ScanState.setStateByScanId(scanId, ScanState.EScanState.SCAN_STARTED)

        // The counters are zeroed so that totals left on a reused FileScanner are not added to
        // this scan.
        repository.fileCount = 0
        repository.hiddenCount = 0
        repository.extensionMatches = 0

        // If listFiles returns null or an empty array, nothing is scanned and zero counts are
        // still stored.
        if (children != null && children.isNotEmpty()) {
            val includeHidden = root.isHidden
            repository.scanFiles(includeHidden, scanId, children, identifier)
        }

        if (repository.cancelled) {
            ScanState.setStateByScanId(scanId, ScanState.EScanState.SCAN_STOPPED)
        } else {
            BusUtils.post(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), scanId)
            ScanState.setStateByScanId(scanId, ScanState.EScanState.SCAN_COMPLETED)
        }

        ScanState.setFilesCountByScanId(repository.fileCount, scanId, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        ScanState.setFilesCountByScanId(repository.hiddenCount, scanId, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        ScanState.setFilesCountByScanId(repository.extensionMatches, scanId, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        repository.player.release()
    }
}
