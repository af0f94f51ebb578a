/*
 * Drives the recycle-bin page with rows fed straight into UpdateRecycleListAction, because the
 * page's own table query fails and leaves the list empty. Dialogs opened from rows, or built by
 * hand, cover restore to the public Documents folder and delete. Both of these reach the table's
 * row delete and fail there, while the backup copy stays. The UncaughtErrors rule sorts failures
 * into main-thread and worker lists for the asserts. The last test covers closing: result 2001 the
 * first time, a plain cancel when the page is reopened at once, and a ClassCastException once a
 * boolean sits under the key that holds the time.
 */
package net.sollelor.app.ui.activity

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.filedetail.FileDetailDialog
import app.helper.MiscUtils
import app.ui.handlers.RecycleBinRestoreAction
import app.ui.handlers.RecycleBinDeleteAction
import app.ui.handlers.UpdateRecycleListAction
import com.blankj.utilcode.util.SPUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverFixtures.JPEG
import net.sollelor.app.UncaughtErrors
import net.sollelor.app.ui.activity.RecoverFixtures.isHiddenSqlError
import net.sollelor.app.utils.backupDirPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

// The recycle bin (RecycleBinActivity): the recycle-bin table's rows, a row's dialog with
// restore and delete, and the page's close.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecycleBinActivityTest {
    /**
     * Its onMain and onWorkers lists hold the uncaught failures that the tests below assert on.
     */
    @get:Rule
    val errors = UncaughtErrors()
    private lateinit var page: RecycleBinActivity

    @Before
    fun setUp() {
        TestApp.start()
        // A fresh, visible page for each test, so the RecyclerView lays out rows for getChildAt.
        page = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().visible().get()
    }

    // A recovered file: its copy in the backup folder, and its row
    private fun recovered(name: String): ScanFileBean {
        // The copy holds the JPEG fixture bytes in the backup folder; restore reads this file and
        // delete targets it.
        val copy = File(backupDirPath, name).apply { parentFile!!.mkdirs(); writeBytes(JPEG) }
        // The recover time of 1_700_000_000_000 ms gives the row a fixed non-zero time, and the
        // extension comes from the copy's name.
        return ScanFileBean("/sdcard/DCIM/$name", name, JPEG.size.toLong(), copy.extension, 1_700_000_000_000L, copy.path)
    }

    // The rows as the table's LiveData hands them to the page
    private fun show(vararg rows: ScanFileBean) {
        // Runs the action the table's LiveData observer would run, then idles so the adapter binds
        // the rows.
        UpdateRecycleListAction(page).invoke(rows.toList())
        TestApp.idle(100)
    }

    private fun openDialog(row: Int): FileDetailDialog {
        // Clicking a row view opens its FileDetailDialog, which the page keeps in its dialog
        // field.
        page.binding.recyclerView.getChildAt(row).performClick()
        return page.dialog!!
    }

    @Test
    fun theListStopsAtTheTablesHiddenQuery() {
        // The page's own query fails off the main thread, so the test waits until the worker list
        // has that failure.
        TestApp.waitFor { errors.onWorkers.isNotEmpty() }

        assertTrue(isHiddenSqlError(errors.onWorkers.single()))
        // With the query failed, items stays empty and the empty view stays GONE as well, so
        // neither the list nor the empty message shows.
        assertEquals(0, page.items.size)
        assertEquals(View.GONE, page.binding.contentView.root.visibility)
    }

    @Test
    fun rowsShowTheirFilesAndAnEmptyTableShowsTheEmptyView() {
        show(recovered("a.jpg"), recovered("b.jpg"))
        val list = page.binding.recyclerView
        assertEquals(2, list.childCount)
        assertEquals("a.jpg", list.getChildAt(0).findViewById<TextView>(R.id.fileName).text.toString())
        // The second row's time label starts with the R.string.cf prefix; the formatted time after
        // it is not checked.
        assertTrue(list.getChildAt(1).findViewById<TextView>(R.id.recoverTime).text.startsWith(page.getString(R.string.cf)))
        assertEquals(View.GONE, page.binding.contentView.root.visibility)

        // show() with no rows is the empty-table case: the empty view takes over, with its
        // message, and the list hides.
        show()
        assertEquals(View.VISIBLE, page.binding.contentView.root.visibility)
        assertEquals(page.getString(R.string.h0), page.binding.contentView.messageText.text)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun restoreCopiesTheFileOutThenStopsAtTheHiddenRowDelete() {
        val row = recovered("a.jpg")
        show(row)
        val dialog = openDialog(0)
        // R.id.text in the dialog is the restore action; the next test checks its label.
        dialog.findViewById<TextView>(R.id.text).performClick()
        // headerLayout is the progress shown while the copy runs, and its going away marks the end
        // of the restore.
        assertEquals(View.VISIBLE, page.binding.headerLayout.visibility)
        TestApp.waitFor { page.binding.headerLayout.visibility == View.GONE }

        assertFalse(dialog.isShowing)
        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val copy = documents.listFiles()!!.single()
        // A restored copy is named digits, an underscore, then the original name; the name is
        // passed as the message so a mismatch shows it.
        assertTrue(copy.name, copy.name.matches(Regex("\\d+_a\\.jpg")))
        assertArrayEquals(JPEG, copy.readBytes())
        // The row's delete fails on the hidden SQL: the page takes the failure, the backup stays
        // and the progress goes
        assertTrue(errors.onMain.isEmpty())
        // The backup copy survives because the row delete failed.
        assertTrue(File(row.recoverPath).exists())
        assertEquals(View.GONE, page.binding.headerLayout.visibility)
    }

    @Test
    fun everyKindIsRestoredToDocumentsUnderTheHiddenTypeLists() {
        // One extension for each kind: picture, video, audio and document.
        for (ext in listOf("jpg", "mp4", "mp3", "pdf")) {
            // The backup path need not exist, because only the dialog's label and the target
            // folder are checked and nothing is restored.
            val row = ScanFileBean("/sdcard/f.$ext", "f.$ext", 1L, ext, 1L, "/backup/f.$ext")
            val dialog = FileDetailDialog(page, row, RecycleBinRestoreAction(row, page), RecycleBinDeleteAction(row, page))
            dialog.show()
            // The extension is the assert message, so a failure names the kind that broke.
            assertEquals(ext, page.getString(R.string.cs), dialog.findViewById<TextView>(R.id.text).text)
            // getRecoverDirByType gives the public Documents folder for every one of the four
            // extensions.
            assertEquals(ext, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path,
                net.sollelor.app.utils.getRecoverDirByType(ext))
            dialog.dismiss()
        }
    }

    @Test
    fun deleteStopsAtTheHiddenRowDeleteAndKeepsTheCopy() {
        val row = recovered("a.jpg")
        show(row)
        val dialog = openDialog(0)
        // btnDelete is the dialog's delete action; its failure lands on the main thread.
        dialog.findViewById<View>(R.id.btnDelete).performClick()
        TestApp.waitFor { errors.onMain.isNotEmpty() }

        assertFalse(dialog.isShowing)
        assertTrue(isHiddenSqlError(errors.onMain.single()))
        // The copy is still there after the failed delete.
        assertTrue(File(row.recoverPath).exists())
    }

    @Test
    fun closingShowsTheInterstitialAtMostOnceIn25SecondsByTheTimeUnderTheHiddenKey() {
        // The first close of a freshly started app.
        page.onBackPressed()
        TestApp.idle(200)
        assertTrue(page.isFinishing)
        // 2001 is the result the page sets on the path that shows the interstitial.
        assertEquals(2001, shadowOf(page).resultCode)

        // Opened again at once: it closes without the interstitial's result
        val again = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        val toolbar = again.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        TestApp.idle(200)
        assertTrue(again.isFinishing)
        assertNotEquals(2001, shadowOf(again).resultCode)
        // RESULT_CANCELED is what an activity returns when it finishes without setting a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)

        // The guide's start button keeps its flag under the same hidden key: the time is no Long
        SPUtils.getInstance().put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), true)
        // Building the page succeeds, so the stored time is read only when the page closes.
        val afterGuide = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        // The cast fails before finish is reached, so the page stays open.
        assertThrows(ClassCastException::class.java) { afterGuide.onBackPressed() }
        assertFalse(afterGuide.isFinishing)
    }
}
