package net.sollelor.app.ui.activity

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filedetail.AlertDialogView
import app.filedetail.DialogHolder
import app.filedetail.FilterDialog
import app.helper.MiscUtils
import app.scan.CreateScanAction
import app.vault.tap
import com.photobackup.restore.device.image.contacts.recovery.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.sollelor.app.TestApp
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.unzip.UnZipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// The scan page (ScanFileActivity) as the home screen's cards start it. The scan type, the
// extension lists and the scan-end bus tag are hidden strings: the page's own scan walks the
// storage and finds nothing (FileScanner:123-124), and its end is never delivered
// (CreateScanAction:40). Where a test needs found files, it runs the page's own scanner through
// CreateScanAction with the extension list given, as ScanFileAction would hand it from ValueFilter;
// where it needs the scan's end, it calls the page's bus receiver onScanEnd as the bus would.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScanFileActivityTest {
    private lateinit var app: MainApp
    private val hidden = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val thisMonth = SimpleDateFormat("yyyy-M", Locale.getDefault()).format(Date())

    @Before
    fun setUp() {
        app = TestApp.start()
        file("DCIM/a.jpg")
        file("DCIM/d.jpg")
        file(".hid/b.jpg", 2023, 12)
        file("Music/c.mp3", 2023, 9)
        file("Documents/e.pdf")
    }

    private fun file(path: String, year: Int = 0, month: Int = 0) = File(TestApp.storage, path).apply {
        parentFile!!.mkdirs()
        writeText(path)
        if (year > 0) setLastModified(Calendar.getInstance().apply { set(year, month - 1, 15) }.timeInMillis)
    }

    // ScanPhotoAction's intent (the home screen itself stops at launch on its hidden state key);
    // returns once the page's own scan has walked the storage
    private fun launch(): ScanFileActivity {
        val intent = Intent(app, ScanFileActivity::class.java).putExtra(hidden, hidden)
        val activity = Robolectric.buildActivity(ScanFileActivity::class.java, intent).setup().get()
        TestApp.waitFor { activity.viewModel.scanner!!.scanJob.isCompleted }
        return activity
    }

    // The page's scanner walks the storage again with jpg and mp3 listed; a jpg in the app's own folder
    private fun launchAndFind(): ScanFileActivity {
        val activity = launch()
        val scanner = activity.viewModel.scanner!!
        File(scanner.dataDir, "files/x.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        scanner.allowedExtensions = listOf("jpg", "mp3")
        runBlocking(Dispatchers.IO) { CreateScanAction.execute(scanner.dataDir + "/", hidden, scanner) }
        TestApp.waitFor { activity.totalScanned == 4 }
        TestApp.idle(100)
        return activity
    }

    private fun ScanFileActivity.groups(tab: Int) = filteredResults[tab].map { g -> g.name to g.files.map { it.fileName }.toSet() }

    private fun ScanFileActivity.list(tab: Int): RecyclerView {
        val list = tabPages[tab].binding.listContainer as RecyclerView
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list
    }

    private fun ScanFileActivity.filter(): FilterDialog {
        binding.ivFilter.performClick()
        return ShadowDialog.getLatestDialog() as FilterDialog
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun scanWalksTheStorageAndFindsNothingWhileTheExtensionListIsHidden() {
        val activity = launch()

        val scanner = activity.viewModel.scanner!!
        assertTrue(scanner.allowedExtensions.isEmpty())
        assertEquals(0, scanner.fileCount)
        assertTrue(activity.filteredResults.all { it.isEmpty() })
        // no end arrives: the page keeps scanning with its loading view up
        assertTrue(activity.scanning)
        assertEquals(View.VISIBLE, activity.binding.loadingView.visibility)
        assertEquals(View.GONE, activity.binding.scanComplete.root.visibility)
        // the hidden type is the first of the page's types: its title and the third (album) tab
        assertEquals(app.getString(R.string.jj), activity.binding.titleText.text.toString())
        assertEquals(3, activity.binding.tabLayout.tabCount)
    }

    @Test
    fun foundFilesAreListedByMonthNewestFirst() {
        val activity = launchAndFind()

        // a month's files in one group; December before September; the app's own folder and the pdf left out
        assertEquals(
            listOf(thisMonth to setOf("a.jpg", "d.jpg"), "2023-12" to setOf("b.jpg"), "2023-9" to setOf("c.mp3")),
            activity.groups(0)
        )
        // every file passes ValueFilter's hidden lists, so all stand in the first tab
        assertTrue(activity.filteredResults[1].isEmpty() && activity.filteredResults[2].isEmpty())
        assertEquals("4", activity.binding.fileCount.text.toString())
        assertEquals(4, activity.binding.tabLayout.getTabAt(0)!!.badge!!.number)

        val list = activity.list(0)
        assertEquals(7, list.adapter!!.itemCount)
        val header = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("2023-12", header.findViewById<TextView>(R.id.dateTitle).text.toString())
        val hiddenCell = list.findViewHolderForAdapterPosition(4)!!.itemView
        val plainCell = list.findViewHolderForAdapterPosition(6)!!.itemView
        assertEquals(View.VISIBLE, hiddenCell.findViewById<View>(R.id.iv_hidden).visibility)
        assertEquals(View.GONE, plainCell.findViewById<View>(R.id.iv_hidden).visibility)
    }

    @Test
    fun aFoundFileOpensAsAnArchiveAndItsHiddenMarkExplainsItself() {
        val activity = launchAndFind()
        val list = activity.list(0)

        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.iv_hidden).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialogView)

        // the hidden scan type is also the archive type's: every cell opens the unzip page
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(UnZipActivity::class.java.name, started.component!!.className)
        assertEquals("b.jpg", started.getParcelableExtra<ScanFileBean>(hidden)!!.fileName)
    }

    @Test
    fun scanEndShowsTheCountsAndTheOverlayButtonHidesThem() {
        val activity = launchAndFind()
        val overlay = activity.binding.scanComplete

        activity.onScanEnd(hidden)
        TestApp.idle(600)
        assertEquals(View.VISIBLE, overlay.root.visibility)
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        assertEquals("4", overlay.foundCount.text.toString())
        assertEquals(app.getString(R.string.j_, 4), overlay.scannedCount.text.toString())

        // back does nothing while the counts show; after the button has hidden them, back leaves
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        overlay.closeButton.performClick()
        TestApp.idle(1000)
        assertEquals(View.GONE, overlay.root.visibility)
        activity.onBackPressed()
        TestApp.idle(200)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backPausesTheScanAndTheDialogResumesOrQuits() {
        val activity = launch()
        val scanner = activity.viewModel.scanner!!

        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as DialogHolder
        assertTrue(dialog.isShowing && scanner.paused)
        assertEquals(
            listOf(app.getString(R.string.cr), app.getString(R.string.n), app.getString(R.string.bf)),
            texts(dialog.window!!.decorView)
        )
        dialog.binding.subtitleView.performClick()
        assertFalse(dialog.isShowing || scanner.paused)

        // past the second in which the page ignores a repeated press
        tap(activity.binding.back)
        val quit = ShadowDialog.getLatestDialog() as DialogHolder
        assertNotSame(dialog, quit)
        quit.binding.titleView.performClick()
        TestApp.idle(200)
        assertTrue(activity.isFinishing && scanner.cancelled)
        assertFalse(scanner.paused)
    }

    @Test
    fun aClosedPageNoLongerTakesTheFilesFound() {
        val intent = Intent(app, ScanFileActivity::class.java).putExtra(hidden, hidden)
        val page = Robolectric.buildActivity(ScanFileActivity::class.java, intent).setup()
        val found = page.get().viewModel.scanResults
        assertTrue(found.hasObservers())
        page.pause().stop().destroy()
        assertFalse(found.hasObservers())
    }

    @Test
    fun filterChangedDuringTheScanStartsItAgain() {
        val activity = launchAndFind()
        val first = activity.viewModel.scanner!!

        val dialog = activity.filter()
        dialog.findViewById<View>(R.id.b4).performClick()
        dialog.findViewById<View>(R.id.submit).performClick()
        assertFalse(activity.fileFilter.isActive || activity.fileFilter.isOptionOn(hidden))
        TestApp.idle(1100)
        TestApp.waitFor { activity.viewModel.scanner!!.scanJob.isCompleted }

        assertTrue(first.cancelled)
        assertNotSame(first, activity.viewModel.scanner)
        assertTrue(activity.filteredResults.all { it.isEmpty() } && activity.totalScanned == 0)
        assertEquals("0", activity.binding.fileCount.text.toString())
        assertEquals(View.VISIBLE, activity.binding.viewPager.visibility)
    }

    @Test
    fun filterChangedAfterTheScanRegroupsWhatWasFound() {
        val activity = launchAndFind()
        activity.onScanEnd(hidden)
        val dialog = activity.filter()

        // the age options (all under one hidden key): switched off, no file is shown
        dialog.findViewById<View>(R.id.b4).performClick()
        dialog.findViewById<View>(R.id.submit).performClick()
        TestApp.idle(600)
        TestApp.waitFor { activity.binding.viewPager.visibility == View.VISIBLE }
        assertTrue(activity.filteredResults.all { it.isEmpty() })
        assertEquals(View.VISIBLE, activity.tabPages[0].binding.containerView.visibility)

        // on again, every option is on and the filter lets all through, grouped by month again
        Thread.sleep(1600)
        assertTrue(activity.filter() === dialog)
        dialog.findViewById<View>(R.id.b4).performClick()
        dialog.findViewById<View>(R.id.submit).performClick()
        TestApp.idle(600)
        TestApp.waitFor { activity.binding.viewPager.visibility == View.VISIBLE }
        assertTrue(activity.fileFilter.isActive)
        assertEquals(listOf(thisMonth, "2023-12", "2023-9"), activity.groups(0).map { it.first })
        assertEquals(7, activity.list(0).adapter!!.itemCount)
    }

    @Test
    fun recycleBinButtonOpensTheBin() {
        val activity = launch()
        activity.binding.ivRb.performClick()
        assertEquals(RecycleBinActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
