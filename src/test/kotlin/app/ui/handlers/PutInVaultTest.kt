/*
 * Exercises the recover page's put-in-vault button end to end. A scanned file is placed in
 * ScanFileCache, RecoverOkActivity is built, and a tap starts the copy. The UncaughtErrors rule
 * collects exceptions thrown off the test thread, so the test can check the one raised from
 * VaultFileRepository.insertVaultList instead of crashing. The checks fix what holds at that
 * point: the button is disabled, the copying arrow is shown, the copy is written, the source is
 * kept and the progress text stays at its last count.
 */
package app.ui.handlers

import android.database.sqlite.SQLiteException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.scan.ScanFileCache
import net.sollelor.app.UncaughtErrors
import app.vault.VaultImporter
import app.vault.deviceFile
import app.vault.tap
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverOkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

// The recover page's "put in vault" (RecoverClickListener 1)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PutInVaultTest {
    @get:Rule
    val uncaught = UncaughtErrors()

    @Before
    fun setUp() {
        TestApp.start()
    }

    @Test
    fun recoveredFilesAreCopiedIntoTheVaultWithProgressUntilTheirRowsFail() {
        val found = deviceFile("DCIM/r.jpg", "recovered")
        // The page lists what ScanFileCache holds, so the file has to be there before the activity
        // is set up.
        ScanFileCache.replaceItems(listOf(ScanFileBean(found.path, "r.jpg", 9L)))
        val page = Robolectric.buildActivity(RecoverOkActivity::class.java).setup().get()
        val button = page.findViewById<View>(R.id.putInVault)

        // tap resets the app's click guard, so this click is not dropped as a repeat.
        tap(button)

        assertFalse(button.isEnabled)
        assertEquals(View.VISIBLE, page.findViewById<ImageView>(R.id.vaultCopyingArrow).visibility)
        val error = uncaught.thrownBy("app.db.bind.VaultFileRepository", "insertVaultList")
        assertTrue(error.toString(), error is SQLiteException)
        assertEquals("recovered", File(VaultImporter.vaultPath, "r.jpg").readText())
        // Put in vault copies with delete set to false, so the found file stays where it was.
        assertTrue(found.exists())
        // the last progress stays: "moved" (RecoverOkUiUpdater) needs the rows written
        assertEquals(page.getString(R.string.jg, "1/1"), page.findViewById<TextView>(R.id.vaultCopyText).text.toString())
    }
}
