package net.sollelor.app.entity

import app.helper.MiscUtils
import net.sollelor.app.utils.MiscUtil

// What the last scan of each file type came to, kept in the app's key-value store under the keys
// the main screen reads ("_" + scan id + the key's hidden suffix): the state and when it was set,
// and the counts the scan found.
object ScanState {
    enum class EScanState { NOT_SCANNED, SCAN_STARTED, SCAN_COMPLETED, SCAN_STOPPED }

    @JvmStatic
    fun setStateByScanId(scanId: String, state: EScanState) {
        MiscUtil.putLong("_" + scanId + MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        MiscUtil.putString("_" + scanId + MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), state.name)
    }

    @JvmStatic
    fun setFilesCountByScanId(count: Int, scanId: String, suffix: String) {
        MiscUtil.putLong("_" + scanId + suffix, count.toLong())
    }

    // The count stored for the scan under this suffix, or -1 when none is
    @JvmStatic
    fun countFor(scanId: String, suffix: String): Long = MiscUtil.getLong("_" + scanId + suffix, -1L)
}
