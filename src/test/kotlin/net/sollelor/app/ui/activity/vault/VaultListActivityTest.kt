/*
 * Drives the vault folder page in a Robolectric sandbox. openList builds it from the exact intent
 * the home page starts, and show fills the page's files list by hand, because the page's own Room
 * query ends in an SQLiteException. The UncaughtErrors rule collects that error, and tests read it
 * back with thrownBy. Each test takes that error first, then lets the main looper run with
 * TestApp.idle before checking views, so that posted work has landed. vaulted writes a copy into
 * the app's files folder and returns a matching VaultFileBean; the move-out test reads the bean's
 * extension field as the path of that copy.
 */
package net.sollelor.app.ui.activity.vault

import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.sollelor.app.UncaughtErrors
import app.vault.VaultFilePreviewFragment
import app.vault.VaultFragment
import app.vault.deviceFile
import app.vault.press
import app.vault.rows
import app.vault.tap
import com.blankj.utilcode.util.PathUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.global.MainApp
import net.sollelor.app.db.VaultFileBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

// A vault folder's list, the picker that moves media in, and a file's preview (open, move out)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VaultListActivityTest {
    /**
     * Background work on the page throws exceptions that land in this rule. Tests pick one out by
     * class and method name with thrownBy.
     */
    @get:Rule
    val uncaught = UncaughtErrors()

    private lateinit var app: MainApp

    @Before
    fun setUp() {
        // The running MainApp is kept because its content resolver takes the fake media row and
        // its shadow records the chooser intent that the preview starts.
        app = TestApp.start()
    }

    // As the vault's home opens it for a type (1 photos ... 4 other files)
    private fun openList(type: Int): VaultListActivity {
        // The home is only built, not set up. openVaultList only has to start an intent, and the
        // home's shadow keeps it so the list can be built from it. That intent carries the type,
        // which the list reads back as mode.
        val home = Robolectric.buildActivity(VaultMainActivity::class.java).get()
        home.openVaultList(type)
        // setup runs create, start and resume, so the list's binding, adapter and observer exist
        // before a test reads them.
        return Robolectric.buildActivity(VaultListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    // A file kept in the vault: its copy in the vault folder (the app's files folder, which
    // VaultImporter.vaultPath names as the app saw it first: a test host gives each test another),
    // its row as the list shows it
    private fun vaulted(name: String): VaultFileBean {
        // Each copy holds "vaulted <name>", so later asserts can tell it apart from a device file.
        // mkdirs lets the first call create the folder.
        val copy = File(PathUtils.getInternalAppFilesPath(), name).apply { parentFile!!.mkdirs(); writeText("vaulted $name") }
        // The fifth argument is the path of the vault copy, which the move-out test reads back as
        // extension. The DCIM path is where move-out writes the original. Type 1 matches the photo
        // list that openList(1) opens.
        return VaultFileBean(File(TestApp.storage, "DCIM/$name").path, name, 8L, 1L, copy.path, 1, "jpg")
    }

    // The rows as the list's observer (VaultListRefresher) puts them
    private fun VaultListActivity.show(vararg rows: VaultFileBean) {
        // files is changed behind the adapter, so notifyDataSetChanged is needed; without it the
        // RecyclerView keeps its empty layout and rows() finds nothing.
        files.addAll(rows)
        adapter.notifyDataSetChanged()
    }

    /**
     * Gives null once the preview fragment is removed, which the move-out test polls for. A second
     * preview would also read as null.
     */
    private fun VaultListActivity.preview() =
        supportFragmentManager.fragments.filterIsInstance<VaultFilePreviewFragment>().singleOrNull()

    @Test
    fun theListStaysEmptyAsItsHiddenQueryFails() {
        // Type 2 is the video list. Its query fails on Room's thread, so once the looper has run
        // no row is bound.
        val list = openList(2)

        val error = uncaught.thrownBy("app.db.bind.VaultFileQueryCallable", "call")
        assertTrue(error.toString(), error is SQLiteException)
        TestApp.idle(100)
        assertEquals(0, list.binding.itemView.rows().size)
    }

    @Test
    fun thePickerFindsNoMediaAsItsQueryColumnsAreHidden() {
        // A device photo and a matching MediaStore row are made so the picker would have something
        // to find. The last assert shows the file is still in place after the empty result.
        val photo = deviceFile("DCIM/a.jpg", "photo")
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, photo.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })
        val list = openList(1)

        tap(list.findViewById(R.id.addTo))
        TestApp.idle(100)

        val picker = list.supportFragmentManager.fragments.filterIsInstance<VaultFragment>().single()
        // With the picker open, the content group is visible and the footer title changes to the
        // R.string.io text.
        assertEquals(View.VISIBLE, list.binding.contentGroup.visibility)
        assertEquals(list.getString(R.string.io), list.binding.footerView.title)
        // The projection is [""]: the media store is asked "SELECT  FROM files", which SQLite refuses
        val error = uncaught.thrownBy("app.vault.VaultFragment", "queryFiles")
        assertTrue(error.toString(), error is SQLiteException)
        TestApp.idle(100)
        // No rows, because the failed query leaves the picker's list unfilled.
        assertEquals(0, (picker.binding.optionCheck as RecyclerView).rows().size)
        assertTrue(photo.exists())
    }

    @Test
    fun tickingMediaInThePickerCountsThemOnTheMoveButton() {
        // The picker's failed query is taken first. After that, vaultFiles is filled by hand and
        // setupRecyclerView binds the one row.
        val list = openList(1)
        tap(list.findViewById(R.id.addTo))
        TestApp.idle(100)
        val picker = list.supportFragmentManager.fragments.filterIsInstance<VaultFragment>().single()
        uncaught.thrownBy("app.vault.VaultFragment", "queryFiles")
        // the media as scanFilesInBackground hands them on after a query
        picker.vaultFiles = arrayListOf(VaultFileBean(filePath = deviceFile("DCIM/a.jpg", "a").path, fileName = "a.jpg", type = 1))
        picker.setupRecyclerView()
        val box = (picker.binding.optionCheck as RecyclerView).rows().single().findViewById<View>(R.id.checkbox)
        val button = picker.binding.submitButton

        // Each press toggles the same row's checkbox. The first press adds the file, enables the
        // button and appends the count and a bracket to the R.string.fm text, giving "…1)". The
        // second press empties the selection, disables the button and drops the count.
        press(box)
        assertEquals(1, picker.selectedItems.size)
        assertTrue(button.isEnabled)
        assertEquals(list.getString(R.string.fm) + "1)", button.text.toString())

        press(box)
        assertTrue(picker.selectedItems.isEmpty())
        assertFalse(button.isEnabled)
        assertEquals(list.getString(R.string.fm), button.text.toString())
    }

    @Test
    fun aRowOpensItsPreviewAndOpenShowsTheVaultCopy() {
        // Tapping a row opens VaultFilePreviewFragment named after the file. Its open button
        // starts a chooser that wraps an ACTION_VIEW intent with the MIME type image/jpeg for a
        // .jpg. The intent's data comes from the app's FileProvider authority and its path ends in
        // the copy's name.
        val list = openList(1)
        val file = vaulted("c.jpg")
        list.show(file)

        tap(list.binding.itemView.rows().single())
        TestApp.idle(100)
        val preview = list.preview()!!
        assertEquals("c.jpg", preview.binding.fileName.text.toString())

        tap(preview.binding.open)
        val chooser = shadowOf(app).nextStartedActivity
        // The view intent travels inside the chooser under EXTRA_INTENT and is read back with the
        // class-typed overload.
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/jpeg", view.type)
        assertEquals(list.packageName + ".andoFileProvider", view.data!!.authority)
        assertTrue(view.data!!.path!!.endsWith("/c.jpg"))
    }

    @Test
    fun movingOutRestoresTheOriginalOnlyWhenItIsGone() {
        // gone.jpg has no device file. present.jpg gets a device file with other text, so the
        // restore can be checked both ways.
        val list = openList(1)
        val gone = vaulted("gone.jpg")
        val present = vaulted("present.jpg")
        deviceFile("DCIM/present.jpg", "edited since")
        list.show(gone, present)

        // zip pairs each row with its file in the order show added them, which relies on the list
        // keeping that order.
        for ((row, file) in list.binding.itemView.rows().zip(listOf(gone, present))) {
            tap(row)
            TestApp.idle(100)
            val preview = list.preview()!!
            tap(preview.binding.moveOut)
            TestApp.idle(100)
            // movingView is visible while the move-out work runs.
            assertEquals(View.VISIBLE, preview.binding.movingView.visibility)
            // the preview closes 3 s after the work; its row's removal (hidden SQL) fails before
            // the vault copy is deleted
            assertTrue(TestApp.waitFor(60_000, tickMillis = 100) { list.preview() == null })
            // Once the preview has closed, the list's content group is hidden.
            assertEquals(View.GONE, list.binding.contentGroup.visibility)
            assertEquals("vaulted ${file.fileName}", File(file.extension).readText())
        }
        // After both rounds, the missing original has been written back from the vault copy. The
        // one already present kept its "edited since" text, so move-out leaves an existing file
        // alone.
        assertEquals("vaulted gone.jpg", File(gone.filePath).readText())
        assertEquals("edited since", File(present.filePath).readText())
    }
}
