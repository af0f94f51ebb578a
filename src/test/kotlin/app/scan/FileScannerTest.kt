/*
 * Checks the file scanner's walk over a DCIM folder of three jpg files, with results passed to a
 * ScanViewModel whose observer records each found file name. start launches scanFiles in the
 * scanner's own IO-dispatcher scope and stores the job on the scanner. Tests can then flip the
 * paused and cancelled fields while the walk runs and wait on that job. Allowed extensions are
 * limited to jpg; a second scan type checks that identifying files by their bytes does not leave
 * them open.
 */
package app.scan

import app.helper.MiscUtils
import app.viewmodel.BeanCallback
import app.viewmodel.ScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sollelor.app.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier
import java.io.File

// FileScanner's walk as the scan page drives it: the page's back button pauses it, its dialog
// resumes it or quits (cancelScanning: paused off, cancelled on).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FileScannerTest {
    private val found = mutableListOf<String>()
    private lateinit var scanner: FileScanner
    private lateinit var folder: File

    @Before
    fun setUp() {
        TestApp.start()
        folder = File(TestApp.storage, "DCIM").apply { mkdirs() }
        listOf("a.jpg", "b.jpg", "c.jpg").forEach { File(folder, it).writeText(it) }
        val viewModel = ScanViewModel()
        // observeForever needs no lifecycle owner, so every posted result reaches the list.
        viewModel.scanResults.observeForever { found += it.fileName }
        scanner = FileScanner(CoroutineScope(Dispatchers.IO), BeanCallback(viewModel))
        scanner.allowedExtensions = listOf("jpg")
    }

    // As ScanFileActivity starts it, with the page's (hidden) scan type
    private fun start() {
        val type = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        // The job is stored on the scanner so its state can be read and the walk can be cancelled
        // through it.
        scanner.scanJob = scanner.session.launch {
            scanner.scanFiles(false, type, arrayOf(folder), BinarySignatureIdentifier())
        }
    }

    @Test
    fun pausedWalkWaitsAndGoesOnWhenResumed() {
        scanner.paused = true
        start()
        // Waits up to 800 ms for a result that must not arrive while paused; the job is still
        // active afterwards.
        TestApp.waitFor(800) { found.isNotEmpty() }
        assertTrue(found.isEmpty() && scanner.scanJob.isActive)

        scanner.paused = false
        TestApp.waitFor { scanner.scanJob.isCompleted && found.size == 3 }
        assertEquals(setOf("a.jpg", "b.jpg", "c.jpg"), found.toSet())
        // fileCount agrees with the three names found.
        assertEquals(3, scanner.fileCount)
    }

    @Test
    fun filesIdentifiedByTheirBytesAreNotLeftOpen() {
        repeat(40) { File(folder, "d$it.bin").writeText("data $it") }
        // Counts this process's open file descriptors through /proc/self/fd; forty files read and
        // left open would add about forty, so a limit of under ten allows for unrelated
        // descriptors.
        val openFiles = { File("/proc/self/fd").list()!!.size }
        val before = openFiles()
        // a scan type that the walk does not list by extension: DROID reads each file
        scanner.scanJob = scanner.session.launch {
            scanner.scanFiles(false, "photo", arrayOf(folder), BinarySignatureIdentifier())
        }
        TestApp.waitFor { scanner.scanJob.isCompleted }
        assertTrue(openFiles() - before < 10)
    }

    @Test
    fun walkQuitWhilePausedEndsItsJobAndReportsNothing() {
        scanner.paused = true
        start()
        // A plain 400 ms wait, with a condition that is never true, gives the walk time to reach
        // its pause.
        TestApp.waitFor(400) { false }

        // cancelled is set before paused is cleared, so the walk sees the quit as soon as it
        // wakes.
        scanner.cancelled = true
        scanner.paused = false
        TestApp.waitFor { scanner.scanJob.isCompleted }
        // A further idle gives any late result time to arrive before the list is checked.
        TestApp.idle(100)
        assertTrue(scanner.scanJob.isCancelled)
        assertTrue(found.isEmpty())
        assertEquals(0, scanner.fileCount)
    }
}
