package net.sollelor.app.ui.activity

import android.database.sqlite.SQLiteException
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.protect.ProtectFixtures
import net.sollelor.app.UncaughtErrors
import app.ui.handlers.ProtectListCallback
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.global.MainApp
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.utils.getRecoverDirByType
import net.sollelor.app.utils.hasStoragePermission
import net.sollelor.app.utils.recoverDirPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File

// The protected files page, opened as MainActivity.openFileProtectIfRequested opens it
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FileProtectActivityTest {
    @get:Rule
    val uncaught = UncaughtErrors()

    private lateinit var app: MainApp

    @Before
    fun setUp() {
        app = TestApp.start()
    }

    private fun open(): FileProtectActivity = Robolectric.buildActivity(FileProtectActivity::class.java).setup().get()

    private fun text(page: FileProtectActivity, id: Int) = page.findViewById<TextView>(id).text.toString()

    // A kept file as CopyAndProtectTask records it: the deleted original and its copy
    private fun keptFile(name: String): ProtectFileBean {
        val copy = File(recoverDirPath, "7_$name").apply { parentFile!!.mkdirs(); writeText(name) }
        return ProtectFileBean(File(TestApp.storage, "DCIM/$name").path, name, copy.length(),
            System.currentTimeMillis(), copy.path, name.substringAfterLast('.'))
    }

    // The rows the list's observer is handed (the database's own query stops at its hidden SQL),
    // then a click on the first row: its dialog
    private fun openDialogOf(page: FileProtectActivity, bean: ProtectFileBean): android.app.Dialog {
        ProtectListCallback(page).invoke(listOf(bean))
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @Test
    fun thePageShowsThePeriodAndItsListStopsAtTheHiddenSql() {
        val page = open()

        assertEquals("Deleted files are kept for 3 days", text(page, R.id.periodTips))
        // Room computes the list on its own thread: the query is hidden, the database is not made
        assertTrue(uncaught.firstCause() is SQLiteException)
        // so the page shows neither rows nor its empty text
        assertEquals(0, page.findViewById<RecyclerView>(R.id.recyclerView).childCount)
        assertEquals(View.GONE, page.findViewById<View>(R.id.noDataView).visibility)
    }

    @Test
    fun rowsShowTheKeptFilesAndNoRowsShowTheEmptyText() {
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)

        ProtectListCallback(page).invoke(listOf(keptFile("a.jpg"), keptFile("b.mp3")))
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        assertEquals("a.jpg", list.getChildAt(0).findViewById<TextView>(R.id.fileName).text)
        assertEquals("Just", list.getChildAt(0).findViewById<TextView>(R.id.deleteTime).text)
        assertEquals(View.GONE, page.findViewById<View>(R.id.noDataView).visibility)

        ProtectListCallback(page).invoke(emptyList())
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.noDataView).visibility)
        assertEquals("No protected files", text(page, R.id.tv_emptyDataText))
    }

    @Test
    fun restoreCopiesToTheTypesFolderThenStopsAtTheHiddenRowDelete() {
        val page = open()
        val bean = keptFile("c.jpg")
        val dialog = openDialogOf(page, bean)

        dialog.findViewById<View>(R.id.btnRecover).findViewById<View>(R.id.text).performClick()

        assertFalse(dialog.isShowing)
        TestApp.waitFor { uncaught.errors.any { it is SQLiteException } }
        assertTrue(uncaught.errors.any { e ->
            e is SQLiteException && e.stackTrace.any { it.className == "app.db.bind.ProtectFileDaoImpl" && it.methodName == "delete" }
        })
        val restored = File(getRecoverDirByType("jpg")).listFiles { f -> f.name.endsWith("_c.jpg") }.orEmpty()
        assertEquals("c.jpg", restored.single().readText())
        // the copy is not removed, and the page's spinner stays
        assertTrue(File(bean.protectPath).exists())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.recoveringView).visibility)
    }

    @Test
    fun deleteStopsAtTheHiddenRowDeleteAndKeepsTheCopy() {
        val page = open()
        val bean = keptFile("d.pdf")
        val dialog = openDialogOf(page, bean)

        dialog.findViewById<View>(R.id.btnDelete).performClick()
        // the delete runs on the single pool; what comes after it there waits for it
        ThreadUtils.getSinglePool().submit {}.get()

        assertFalse(dialog.isShowing)
        assertTrue(File(bean.protectPath).exists())
    }

    @Test
    fun thePeriodMenuSetsTheDaysKeptAndThePeriodLineFollows() {
        val page = open()
        page.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.protectedPeriod, 0)
        val dialog = ShadowDialog.getLatestDialog()
        val days = dialog.findViewById<TextView>(R.id.periodDay)
        val less = dialog.findViewById<View>(R.id.dayReduce)
        assertEquals("3", days.text)

        less.performClick()
        less.performClick()
        assertEquals("1", days.text)
        assertFalse(less.isEnabled)
        repeat(3) { dialog.findViewById<View>(R.id.dayAdd).performClick() }
        assertTrue(less.isEnabled)
        dialog.findViewById<View>(R.id.savePeiZhi).performClick()

        assertFalse(dialog.isShowing)
        assertEquals("Deleted files are kept for 4 days", text(page, R.id.periodTips))
    }

    @Test
    fun theGuidesFlagAndThePeriodShareOneHiddenKey() {
        // Every user has passed the guide, whose flag is a boolean under the key the period is
        // read from: the page stops in onCreate
        SPUtils.getInstance().put("", true)
        assertThrows(ClassCastException::class.java) { open() }

        // A saved period is an int under the key the start reads the permission flag from
        ProtectFixtures.grantStorage(app)
        SPUtils.getInstance().put("", 4)
        assertThrows(ClassCastException::class.java) { hasStoragePermission() }
    }
}
