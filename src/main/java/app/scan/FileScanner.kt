/*
 * Walks a directory tree recursively, decides for each file whether it matches the current scan
 * type, and hands a ScanFileBean for each match to the callback. One scan type skips archive
 * extensions, and another accepts only extensions in allowedExtensions. Otherwise, on API 26 and
 * above, the DROID BinarySignatureIdentifier supplies a detected format name, while older devices
 * fall back to the extension. Every match goes through addResult, which updates the shared
 * counters before invoking the callback. buildBean and fillMediaInfo fill in size, dates and media
 * measurements. The paused and cancelled flags are polled during the walk, and allowedExtensions
 * must be assigned before scanFiles runs.
 */
package app.scan

import android.media.MediaPlayer
import coroutine.ResourceReleaser
import coroutine.ScanJob
import file.FileCopier
import app.filter.ValueFilter
import kotlinx.coroutines.CoroutineScope
import app.helper.MiscUtils
import app.util.CommonUtils
import app.viewmodel.BeanCallback
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import net.sollelor.app.db.ScanFileBean
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier
import uk.gov.nationalarchives.droid.core.interfaces.IdentificationRequest
import uk.gov.nationalarchives.droid.core.interfaces.RequestIdentifier
import uk.gov.nationalarchives.droid.core.interfaces.resource.FileSystemIdentificationRequest
import uk.gov.nationalarchives.droid.core.interfaces.resource.RequestMetaData
import kotlinx.coroutines.delay

/**
 * One instance holds the counters, flags and MediaPlayer for a scan; the counters accumulate
 * across every recursive scanFiles call, so a second scan on the same instance adds to the earlier
 * totals unless the caller resets them.
 */
class FileScanner(
    val session: CoroutineScope,
    callback: BeanCallback
) {
    val callback: (ScanFileBean) -> Unit = callback
    /**
     * Read only when a cancellation is seen, where it is passed to ResourceReleaser.release;
     * reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var scanJob: ScanJob
    /**
     * Exact, case-sensitive list matched against FileCopier.getExtension results; the second
     * special scan type and isAllowed both read it, so it must be set first.
     */
    lateinit var allowedExtensions: List<String>

    /**
     * Incremented in addResult only when ValueFilter.isAllowed accepts the bean's extension for
     * the scan type, so it can be lower than fileCount.
     */
    var extensionMatches = 0
    var hiddenCount = 0
    var fileCount = 0
    /**
     * A single player is reused for every duration probe; fillMediaInfo resets it before each file
     * so the previous data source does not linger.
     */
    val player = MediaPlayer()
    /**
     * Both flags are polled by scanFiles between files, so setting them from another coroutine
     * takes effect at the next file, not during an identification already under way.
     */
    var paused = false
    var cancelled = false

    val dataDir =
        PathUtils.getExternalAppDataPath() + MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

    /*─────────────────── BUILD BEAN ───────────────────*/
    fun buildBean(p: Path, type: String, detectType: String): ScanFileBean {
        // Size and timestamps are read from disk at call time; a file deleted in between gives 0
        // from length and lastModified, and the bean is still built.
        val bean = ScanFileBean()
        bean.filePath = p.toAbsolutePath().toString()
        bean.fileName = p.toAbsolutePath().fileName.toString()
        bean.fileSize = p.toFile().length()
        bean.extension = FileCopier.getExtension(p.toFile())
        bean.lastModifier = p.toFile().lastModified()
        bean.dateFromMonth = CommonUtils.formatYearMonth(p.toFile().lastModified())
        bean.detectType = detectType
        fillMediaInfo(type, bean)
        return bean
    }

    /*─────────────────── SCAN ───────────────────*/

    suspend fun scanFiles(
        allowHidden: Boolean,
        type: String,
        s: Array<File>?,
        b: BinarySignatureIdentifier
    ) {
        // Checked on entry so that a recursive call started just before cancellation stops without
        // walking its array.
        if (cancelled) {
            ResourceReleaser.release(scanJob)
            return
        }

        // Nếu mảng file null → kết thúc
        if (s == null) return

        // Duyệt tất cả file
        for (file in s) {
            // Hỗ trợ pause
            while (paused) {
                // Polls every 300 ms while paused; delay suspends instead of blocking the thread
                // and also lets cancellation of the enclosing coroutine interrupt the wait.
                delay(300L)
            }

            // Nếu bị cancel giữa chừng → hủy
            if (cancelled) {
                ResourceReleaser.release(scanJob)
                return
            }

            // ✅ Vào folder: nếu là thư mục không rỗng thì quét đệ quy,
            // thư mục rỗng được xử lý như một file
            if (file.isDirectory) {
                // listFiles returns null for an unreadable directory; null and empty results both
                // fall through, and the directory is then handled like a file below.
                val children = file.listFiles()
                if (children?.isNotEmpty() == true) {
                    // Any non-empty directory under the app's external data path is skipped
                    // without being walked.
                    if (file.absolutePath.startsWith(PathUtils.getExternalAppDataPath())) continue
                    // Hidden state propagates downward: scanning /a/.b/c.txt passes true for .b,
                    // so c.txt is reported as hidden even though its own name is not hidden.
                    scanFiles(allowHidden || file.isHidden, type, file.listFiles(), b)
                    continue
                }
            }

            // Rechecked because a recursive call may have returned after cancellation was set.
            if (cancelled) { ResourceReleaser.release(scanJob); return }

            // An exception for one file, such as an unreadable path, is swallowed so that the walk
            // continues with the next file.
            try {
                // Loại quét đặc biệt: bỏ qua các phần mở rộng bị loại trừ
                if (type == MiscUtils.xorToString(byteArrayOf(-55, 86, -37, 91, -59, 65, -61, 69, -33, 74, -34, 90, -39, 64, -41, 80, -44, 65, -55), byteArrayOf(-102, 21))) {
                    val ext = FileCopier.getExtension(file)
                    if (ext in ValueFilter.archiveTypes) continue

                    if (FileCopier.getExtension(file) == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                        val bean = ScanFileBean().apply {
                            scanType =
                                MiscUtils.xorToString(byteArrayOf(55, -39, 37, -44, 59, -50, 61, -54, 33, -59, 32, -43, 39, -49, 41, -33, 42, -50, 55), byteArrayOf(100, -102))
                            filePath = file.absolutePath.toString()
                            fileName = file.name
                            fileSize = file.length()
                            extension = FileCopier.getExtension(file)
                            lastModifier = file.lastModified()
                            dateFromMonth = CommonUtils.formatYearMonth(file.lastModified())
                        }
                        val hidden = allowHidden || file.isHidden
                        addResult(type, hidden, bean)
                        continue
                    }
                }
                // Second special scan type: only extensions in allowedExtensions are reported, and
                // the continue below always skips the signature step.
                if (type == MiscUtils.xorToString(byteArrayOf(-67, -38, -81, -41, -79, -51, -73, -55, -85, -58, -76, -48, -66), byteArrayOf(-18, -103))) {
                    if (allowedExtensions.contains(FileCopier.getExtension(file))) {
                        val bean = ScanFileBean().apply {
                            scanType =
                                MiscUtils.xorToString(byteArrayOf(90, -93, 72, -82, 86, -76, 80, -80, 76, -65, 83, -87, 89), byteArrayOf(9, -32))
                            filePath = file.absolutePath.toString()
                            fileName = file.name
                            fileSize = file.length()
                            extension = FileCopier.getExtension(file)
                            lastModifier = file.lastModified()
                            dateFromMonth = CommonUtils.formatYearMonth(file.lastModified())
                        }
                        val hidden = allowHidden || file.isHidden
                        addResult(type, hidden, bean)
                    }
                    continue
                }

                // ✅ Xác định loại file bằng chữ ký nhị phân (DROID)
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    val s = file.path
                    val path = Paths.get(file.toURI())
                    val id = path.toUri()
                    val size = Files.size(path)
                    // The last-modified time fills the creation slot of RequestMetaData.
                    val created = Files.getLastModifiedTime(path).toMillis()

                    val meta = RequestMetaData(size, created, s)
                    val identifier = RequestIdentifier(id).apply { parentId = 1L }
                    val request: IdentificationRequest<Path> =
                        FileSystemIdentificationRequest(meta, identifier)

                    request.open(path)

                    // close runs in finally, so the opened request is released even when matching
                    // throws.
                    val result = try { b.matchBinarySignatures(request) } finally { request.close() }
                    // A file with no signature match is skipped entirely; otherwise the name of
                    // the first result becomes detectType.
                    val detectType = result.results.firstOrNull()?.name ?: continue

                    // For all but two type values every identified file is reported; for those
                    // two, the extension must also appear in allowedExtensions.
                    if (type != MiscUtils.xorToString(byteArrayOf(), byteArrayOf(-96, -105)) &&
                        type != MiscUtils.xorToString(byteArrayOf(104, 19, 122, 30, 100, 4, 98, 0, 126, 15, 109, 25, 127, 21, 116), byteArrayOf(59, 80))
                    ) {
                        val hidden = allowHidden || file.isHidden
                        addResult(type, hidden, buildBean(path, type, detectType))
                    } else {
                        // Chỉ thêm nếu phần mở rộng nằm trong danh sách cho phép
                        if (isAllowed(FileCopier.getExtension(file))) {
                            val hidden = allowHidden || file.isHidden
                            addResult(type, hidden, buildBean(path, type, detectType))
                        }
                    }

                } else {
                    // Phần cho Android < 26
                    if (isAllowed(FileCopier.getExtension(file))) {
                        // Below API 26 the signature step is skipped and the extension doubles as
                        // detectType.
                        val bean = ScanFileBean().apply {
                            filePath = file.absolutePath.toString()
                            fileName = file.name
                            fileSize = file.length()
                            extension = FileCopier.getExtension(file)
                            lastModifier = file.lastModified()
                            dateFromMonth = CommonUtils.formatYearMonth(file.lastModified())
                            detectType = FileCopier.getExtension(file)
                        }
                        fillMediaInfo(type, bean)
                        val hidden = allowHidden || file.isHidden
                        addResult(type, hidden, bean)
                    }
                }

            } catch (_: Exception) {
                // Bỏ qua lỗi xác định
            }
        }
    }

    /*─────────────────── ADD RESULT ───────────────────*/
    fun addResult(type: String, hidden: Boolean, bean: ScanFileBean) {
        // Results arriving after cancellation are dropped before they reach the counters or the
        // callback.
        if (cancelled) return
        bean.isHidden = hidden
        if (hidden) hiddenCount++
        if (ValueFilter.isAllowed(type, bean.extension)) extensionMatches++
        fileCount++
        callback.invoke(bean)
    }

    /*─────────────────── MEDIA INFO ───────────────────*/
    fun fillMediaInfo(type: String, bean: ScanFileBean) {
        // So khớp hashCode trước rồi mới so sánh chuỗi
        when {
            (type.hashCode() == 2040156531 && type == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) ||
                (type.hashCode() == 2059192856 && type == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) -> {
                // The hashCode comparison is only a cheap prefilter; the string equality makes the
                // final decision.
                try {
                    val d = player
                    // reset returns the shared player to its idle state so that setDataSource is
                    // legal on every call.
                    d.reset()
                    d.setDataSource(bean.filePath)
                    d.prepare()
                    // Duration is in milliseconds, so 90000 ms gives 90000 / 1000 / 60 = 1.5
                    // minutes; any failure leaves min unset.
                    bean.min = d.duration / 1000.0 / 60.0
                } catch (_: Exception) {
                }
            }

            type.hashCode() == 2053632975 && type == MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> {
                try {
                    val size = ImageUtils.getSize(bean.filePath)
                    // Pixel count is width times height, for example 1920 × 1080 = 2073600; an
                    // unreadable image leaves picPixel unset.
                    bean.picPixel = size[0] * size[1]
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Exact match against allowedExtensions; an empty list rejects every extension.
     */
    fun isAllowed(type: String): Boolean = allowedExtensions.contains(type)
}
