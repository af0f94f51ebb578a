/*
 * Calls VaultImporter.handleVaultFile with delete set to true and records each callback as a
 * string in steps, so the order of start, progress, fail, finish and done can be compared as one
 * list. The scope runs on the main dispatcher and routes uncaught coroutine exceptions into
 * errors, which lets a test wait for a failure instead of crashing. Both lists are
 * CopyOnWriteArrayList because callbacks may add to them from other threads while the test thread
 * reads them. TestApp.waitFor polls until its condition holds or the time limit runs out.
 */
package app.vault

import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.widget.TextView
import com.photobackup.restore.device.image.contacts.recovery.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.sollelor.app.TestApp
import net.sollelor.app.global.MainApp
import net.sollelor.app.db.VaultFileBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

// Moving files into the vault, as the picker's "Move in" (delete = true) and the recover page's
// "put in vault" (delete = false) call it
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VaultImporterTest {
    private val steps = CopyOnWriteArrayList<String>()
    private val errors = CopyOnWriteArrayList<Throwable>()
    /**
     * Without this handler an exception in the import would reach the thread's default handler;
     * here it is kept for the assertions.
     */
    private val scope = CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, e -> errors.add(e) })

    private lateinit var app: MainApp

    @Before
    fun setUp() {
        app = TestApp.start()
    }

    /**
     * Progress is recorded as a count over the total, e.g. the first of two files gives "1/2".
     */
    private fun moveIn(files: List<VaultFileBean>) = VaultImporter.handleVaultFile(
        app, scope, files, true,
        { steps.add("$it/${files.size}") }, { steps.add("start") }, { steps.add("finish") },
        { steps.add("done") }, { steps.add("fail") }
    )

    @Test
    fun filesAreCopiedIntoTheVaultAndTheOriginalsRemovedBeforeTheRowsAreWritten() {
        val a = deviceFile("DCIM/a.jpg", "a")
        val b = deviceFile("Music/b.mp3", "b")
        val files = listOf(
            VaultFileBean(filePath = a.path, fileName = a.name, type = 1),
            VaultFileBean(filePath = b.path, fileName = b.name, type = 3)
        )

        moveIn(files)
        // Waits until the import's coroutine has failed, so the checks below see its final state.
        TestApp.waitFor(60_000, tickMillis = 100) { errors.isNotEmpty() }

        assertEquals(listOf("start", "1/2", "2/2"), steps)
        for ((bean, text) in files.zip(listOf("a", "b"))) {
            // The bean's extension field ends up holding vaultPath + "/" + the original name, the
            // new home of the file.
            assertEquals(VaultImporter.vaultPath + "/" + File(bean.filePath).name, bean.extension)
            assertEquals(text, File(bean.extension).readText())
            assertFalse(File(bean.filePath).exists())
            assertTrue(bean.modifiedTime > 0)
        }
        // The rows' write (insertVaultList, hidden SQL) fails: neither "done" nor "finish" comes
        assertTrue(errors.single() is SQLiteException)
        // Lets five more seconds pass so that any late callback would show up in steps.
        TestApp.idle(5000)
        assertEquals(listOf("start", "1/2", "2/2"), steps)
    }

    @Test
    fun whenNothingCouldBeCopiedTheUserIsToldAndTheProgressClosesAfterThreeSeconds() {
        // A path that is never written, so the copy of the only file fails.
        val missing = VaultFileBean(filePath = File(TestApp.storage, "DCIM/never-there.jpg").path, fileName = "never-there.jpg", type = 1)

        val started = SystemClock.uptimeMillis()
        moveIn(listOf(missing))

        assertTrue(TestApp.waitFor(60_000, tickMillis = 100) { "finish" in steps })
        // At least 3000 ms pass between the call and finish, the delay before the progress closes.
        assertTrue(SystemClock.uptimeMillis() - started >= 3000)
        assertEquals(listOf("start", "1/1", "fail", "finish"), steps)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.j9), toast.text.toString())
        // Nothing is created at the vault path for the missing file.
        assertFalse(File(missing.extension).exists())
        assertTrue(errors.isEmpty())

        // nothing picked at all ends the same way
        steps.clear()
        // An empty list reports no progress at all, so steps go straight from start to fail.
        moveIn(emptyList())
        assertTrue(TestApp.waitFor(60_000, tickMillis = 100) { "finish" in steps })
        assertEquals(listOf("start", "fail", "finish"), steps)
        assertTrue(errors.isEmpty())
    }
}
