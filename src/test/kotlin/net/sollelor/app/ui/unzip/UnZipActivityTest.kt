/*
 * Builds one archive page per test from a sample zip and waits until it has finished. Each test
 * then works on the parts of that closed page one at a time: folder browsing and selection over a
 * FileItem map filled by hand, extraction through archiveState once the archive is opened
 * read-only here, the result coroutine, stopping, and the password prompt. Tests share state
 * through the page's fields (directoryFiles, currentDirectory, selectedFiles, outputDir,
 * archiveState) and through CommonHelpers.lastClickTime, which has to be zero before a click
 * counts. Errors from other threads are collected by UncaughtErrors.
 */
package net.sollelor.app.ui.unzip

import handlers.CallbackActions
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.filedetail.PasswordDialog
import app.scan.ScanFileCache
import app.unzip.task.FileAdapter
import app.unzip.task.ItemRemover
import app.unzip.task.SelectionToggle
import app.unzip.task.UnZipResultCoroutine
import com.blankj.utilcode.util.FileUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import helper.CommonHelpers
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream
import net.sollelor.app.TestApp
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.utils.ArchiveExtractor
import net.sollelor.app.utils.FileItem
import net.sollelor.app.utils.TestZips
import net.sollelor.app.UncaughtErrors
import net.sollelor.app.utils.backupDirPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.launch

// The archive page as the scan page's archive tab opens it: the found archive's ScanFileBean under
// the extra "" (a hidden key, the same one on both sides). Reading the archive stops at once:
// ArchiveExtractor.listEntries opens it with a hidden RandomAccessFile mode (""), and the page says
// so and closes. The later steps are driven through the pieces the page joins, on that page.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UnZipActivityTest {
    @get:Rule
    val uncaught = UncaughtErrors()
    private lateinit var zip: File
    private lateinit var page: UnZipActivity

    @Before
    fun setUp() {
        TestApp.start()
        // The sample holds d1/x.txt with "hello" and a 3000-byte y.jpg, which the extract test
        // reads back.
        zip = TestZips.sample(File(TestApp.storage, "Download/t.zip"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), UnZipActivity::class.java)
            .putExtra("", ScanFileBean(filePath = zip.path))
        page = Robolectric.buildActivity(UnZipActivity::class.java, intent).setup().get()
        // Blocks until the page's own failure closes it, so every test starts from the same
        // finished page.
        TestApp.waitFor { page.isFinishing }
        CommonHelpers.lastClickTime = 0L // the buttons' one-second debounce, shared by all pages
    }

    @Test
    fun openingAnArchiveStopsAtTheHiddenFileModeAndClosesThePage() {
        // The first crumb is the archive's file name.
        val crumb = page.binding.listLayout.getChildAt(0) as DirectoryTitleView
        assertEquals("t.zip", crumb.findViewById<TextView>(R.id.btnDir).text.toString())
        val md5 = FileUtils.getFileMD5ToString(zip)
        // outputDir is backupDirPath, then the name without its extension, an underscore, the
        // file's MD5 and a slash, such as ".../t_<md5>/". Two archives with the same name
        // therefore land in different folders.
        assertEquals("$backupDirPath/t_$md5/", page.outputDir)

        assertTrue(page.isFinishing)
        // One toast reports the failure, and neither an adapter nor any entries are left behind.
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(page.binding.resultList.adapter)
        assertTrue(page.directoryFiles.isEmpty())
    }

    // The entries as listEntries keys them for t.zip plus z.txt: its root key and the parent of a
    // top-level entry differ ("" and "/"), so the root holds one synthetic folder "/"
    private fun showEntries() {
        // The last FileItem argument is the entry's index in t.zip (x.txt 1, y.jpg 2), which the
        // extract test reuses. The synthetic "/" has -1, and folders have size 0.
        page.directoryFiles = hashMapOf(
            "" to arrayListOf(FileItem("/", true, 0, -1)),
            "/" to arrayListOf(FileItem("d1/", true, 0, 0), FileItem("y.jpg", false, 3000, 2), FileItem("z.txt", false, 1, 3)),
            "d1/" to arrayListOf(FileItem("d1/x.txt", false, 5, 1)),
        )
        // what parseZip does with them
        page.fileAdapter = FileAdapter(page, page.directoryFiles[""]!!, SelectionToggle(page), ItemRemover(page))
        // The layout manager is set here as parseZip would set it. Letting the looper run lays out
        // the rows that row() searches.
        page.binding.resultList.layoutManager = LinearLayoutManager(page)
        page.binding.resultList.adapter = page.fileAdapter
        TestApp.idle(10)
    }

    /**
     * Searches only rows that are laid out, by the name they show: the "/" folder shows as "" and
     * "d1/" shows as "d1".
     */
    private fun row(name: String): View {
        TestApp.idle(10)
        val list = page.binding.resultList
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.fileName).text.toString() == name }
    }

    /**
     * Marks the view pressed, the way a finger would, before the click, then runs posted work so
     * that counts and views are up to date.
     */
    private fun press(view: View) {
        view.isPressed = true
        view.performClick()
        TestApp.idle(10)
    }

    private fun crumbs() = (0 until page.binding.listLayout.childCount).map {
        (page.binding.listLayout.getChildAt(it) as DirectoryTitleView).title
    }

    @Test
    fun foldersOpenOnClickAndTheBackButtonCrumbsAndBackKeyLeadOut() {
        // Clicking "" enters "/" and shows rootLayout. The y.jpg tick is dropped when d1 is
        // entered, so the button reads "Extract (0)". The rootLayout click and the back key each
        // go up one level, and the first crumb goes back to the "" root and hides rootLayout.
        showEntries()
        row("").performClick()
        assertEquals("/", page.currentDirectory)
        assertEquals(View.VISIBLE, page.binding.rootLayout.visibility)
        press(row("y.jpg").findViewById(R.id.cb))

        row("d1").performClick()
        assertEquals("d1/", page.currentDirectory)
        assertEquals(listOf("t.zip", "d1/"), crumbs())
        assertTrue(page.selectedFiles.isEmpty())
        assertEquals("Extract (0)", page.binding.summaryText.text.toString())

        page.binding.rootLayout.performClick()
        assertEquals("/", page.currentDirectory)
        row("d1").performClick()
        page.onBackPressed()
        assertEquals("/", page.currentDirectory)

        (page.binding.listLayout.getChildAt(0) as DirectoryTitleView).findViewById<TextView>(R.id.btnDir).performClick()
        assertEquals("", page.currentDirectory)
        assertEquals(View.GONE, page.binding.rootLayout.visibility)
    }

    @Test
    fun rowsAndSelectAllChooseTheFilesOfTheFolderAndCountThem() {
        showEntries()
        row("").performClick()
        // Folder rows hide their checkbox, so only files can be chosen.
        assertEquals(View.GONE, row("d1").findViewById<View>(R.id.cb).visibility)

        press(row("y.jpg").findViewById(R.id.cb))
        assertEquals(listOf("y.jpg"), page.selectedFiles.map { it.name })
        assertEquals("Extract (1)", page.binding.summaryText.text.toString())
        assertTrue(page.binding.summaryText.isEnabled)
        assertFalse(page.binding.selectAllBox.isChecked)

        // Select all picks the files of the current folder only: y.jpg and z.txt, not d1. A second
        // press clears them and disables the extract button.
        press(page.binding.selectAllBox)
        assertEquals(listOf("y.jpg", "z.txt"), page.selectedFiles.map { it.name })
        assertEquals("Extract (2)", page.binding.summaryText.text.toString())

        press(page.binding.selectAllBox)
        assertTrue(page.selectedFiles.isEmpty())
        assertFalse(page.binding.summaryText.isEnabled)
    }

    // The archive opened as listEntries opens it, read-only where its mode is hidden
    private fun openArchive() = page.archiveState.apply {
        // archiveState shares fileStream and archive with the extraction, so this has to run
        // before the extract button is clicked.
        fileStream = RandomAccessFileInStream(RandomAccessFile(zip, "r"))
        archive = SevenZip.openInArchive(null, fileStream, ArchiveExtractor.OpenCallback(null))
    }

    @Test
    fun extractWritesTheSelectedEntriesUnderTheOutputFolder() {
        openArchive()
        page.selectedFiles.addAll(listOf(FileItem("d1/x.txt", false, 5, 1), FileItem("y.jpg", false, 3000, 2)))
        // summaryText is the extract button. It writes selectedFiles under outputDir, and waitFor
        // returns once extracting is false and extractDone is set.
        page.binding.summaryText.performClick()
        TestApp.waitFor { !page.archiveState.extracting && page.extractDone }

        val out = File(page.outputDir)
        assertEquals("hello", File(out, "d1/x.txt").readText())
        assertEquals(3000L, File(out, "y.jpg").length())
        // When extraction ends, progress reads 100 both on the bar and in the count text.
        assertEquals(100, page.binding.progressBar.progress)
        assertEquals("Extracting 100%", page.binding.countText.text.toString())
        // the page closed when the listing failed: the result step is not started from it
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theResultStepStopsAtTheScanFileTableBeforeTheRecoverPage() {
        // The files are placed where extraction would put them, then UnZipResultCoroutine runs
        // directly. It lists both files into ScanFileCache, then fails with an SQLiteException
        // from Room's createAllTables, which the rule reads from onMain. The recover page is never
        // started.
        val out = File(page.outputDir)
        File(out, "d1").mkdirs()
        File(out, "d1/x.txt").writeText("hello")
        File(out, "y.jpg").writeText("y")

        // the coroutine hands what it does not catch to the main thread's handler, which ends the app
        page.lifecycleScope.launch(block = UnZipResultCoroutine(page, null))
        TestApp.waitFor { uncaught.onMain.isNotEmpty() }
        val error = uncaught.onMain.first()

        assertTrue(error is SQLiteException)

        assertTrue(error.stackTrace.any { it.methodName == "createAllTables" })
        assertEquals(
            setOf(File(out, "d1/x.txt").path, File(out, "y.jpg").path),
            ScanFileCache.items.map { it.recoverPath }.toSet()
        )
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun stopDuringExtractionEmptiesTheOutputFolderAndShowsTheListAgain() {
        // extracting is set by hand so that the title click counts as a stop request. The next
        // extract meets that flag and clears it, empties outputDir including earlier.txt, shows
        // one toast and returns to the list with filterLayout hidden.
        openArchive()
        val out = File(page.outputDir).apply { mkdirs() }
        File(out, "earlier.txt").writeText("earlier")
        page.archiveState.extracting = true
        page.binding.titleText.performClick()
        assertTrue(page.archiveState.stopRequested)

        // the extraction the stop meets
        CommonHelpers.lastClickTime = 0L
        page.selectedFiles.add(FileItem("y.jpg", false, 3000, 2))
        val toasts = ShadowToast.shownToastCount()
        page.binding.summaryText.performClick()
        TestApp.waitFor { !page.archiveState.stopRequested }

        assertFalse(page.archiveState.stopRequested)
        assertTrue(out.list()!!.isEmpty())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(View.GONE, page.binding.filterLayout.visibility)
        assertEquals(View.VISIBLE, page.binding.resultList.visibility)
    }

    @Test
    fun thePasswordPromptRefusesAnEmptyOneAndReadsTheArchiveAgainWithTheTypedOne() {
        // what parseZip posts when opening the archive asks for a password
        CallbackActions(page, 6).run()
        // The prompt is the latest dialog. Pressing OK with an empty password keeps it open and
        // shows one toast.
        val prompt = ShadowDialog.getLatestDialog() as PasswordDialog
        val toasts = ShadowToast.shownToastCount()

        prompt.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(prompt.isShowing)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        // A typed password closes the prompt and is kept in page.password. The archive is then
        // read again, and waitFor waits for the second toast, which that read gives.
        prompt.findViewById<EditText>(R.id.etPassword).setText("pass1")
        prompt.findViewById<View>(R.id.btnOk).performClick()
        TestApp.waitFor { ShadowToast.shownToastCount() == toasts + 2 }
        assertFalse(prompt.isShowing)
        assertEquals("pass1", page.password)
        // read again: the hidden file mode refuses it as before
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
    }
}
