/*
 * Checks the vault home page. Each of its four tiles shows how many vault rows have its type, a
 * hint line depends on whether any rows exist, and tapping a tile starts VaultListActivity for
 * that type. The page's own LiveData query fails, so counts are driven by calling VaultListUpdater
 * directly with made-up rows. Each test builds a fresh activity through setup after TestApp.start.
 */
package net.sollelor.app.ui.activity.vault

import android.view.View
import android.widget.TextView
import net.sollelor.app.UncaughtErrors
import app.vault.VaultListUpdater
import app.vault.tap
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.widget.VaultItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

// The vault's home: a tile per kind of file with its count, each opening its list
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VaultMainActivityTest {
    @get:Rule
    val uncaught = UncaughtErrors()

    @Before
    fun setUp() {
        TestApp.start()
    }

    // As MainToVaultAction starts it
    private fun openVault() = Robolectric.buildActivity(VaultMainActivity::class.java).setup().get()

    // photo, video, audio and other tiles, in the order of their file types 1 to 4
    private fun VaultMainActivity.tiles() = listOf(R.id.vaultPhoto, R.id.vaultVideo, R.id.vaultAudio, R.id.vaultFile)
        .map { findViewById<VaultItemView>(it) }

    /**
     * Reads each tile's fileCount view in tile order, so a result like ["2","1","0","1"] means
     * photo, video, audio, other.
     */
    private fun VaultMainActivity.counts() = tiles().map { (it.itemViews.fileCount as TextView).text.toString() }

    private fun VaultMainActivity.hint() = findViewById<TextView>(R.id.tvWarning).text.toString()

    @Test
    fun theCountsStayAtZeroAsTheVaultsHiddenQueryFails() {
        val vault = openVault()

        // VaultViewModel's LiveData reads every row on Room's thread: the hidden SQL fails there
        val error = uncaught.thrownBy("app.db.bind.VaultFileQueryCallable", "call")
        assertTrue(error.toString(), error is android.database.sqlite.SQLiteException)
        TestApp.idle(100)
        assertTrue(vault.vaultFiles.isEmpty())
        assertEquals(listOf("0", "0", "0", "0"), vault.counts())
        assertEquals(vault.getString(R.string.vault_hint), vault.hint())
    }

    @Test
    fun rowsAreCountedOnTheTileOfTheirTypeAndTheHintFollows() {
        val vault = openVault()
        val update = VaultListUpdater(vault) // what VaultViewModel's observer runs with the rows

        // Types 1, 1, 2 and 4 give 2 photos, 1 video, 0 audio and 1 other file, and any rows keep
        // vault_hint.
        update(listOf(1, 1, 2, 4).map { VaultFileBean(filePath = "/sdcard/$it", type = it) })
        assertEquals(listOf("2", "1", "0", "1"), vault.counts())
        assertEquals(vault.getString(R.string.vault_hint), vault.hint())

        // The failed query in the test above left the first hint in place. This empty update
        // instead resets every count to 0 and switches to vault_empty_hint.
        update(emptyList())
        assertEquals(listOf("0", "0", "0", "0"), vault.counts())
        assertEquals(vault.getString(R.string.vault_empty_hint), vault.hint())
    }

    @Test
    fun eachTileOpensTheListOfItsType() {
        val vault = openVault()
        // Title strings in tile order, photo to other.
        val titles = listOf(R.string.hi, R.string.jh, R.string.ba, R.string.d5)

        // Tapping each tile starts a list whose mode is the tile's index plus one. Its footer
        // title is the type's title string, a space, then R.string.jd.
        vault.tiles().forEachIndexed { i, tile ->
            tap(tile)
            val intent = shadowOf(vault).nextStartedActivity
            val list = Robolectric.buildActivity(VaultListActivity::class.java, intent).setup().get()
            assertEquals(i + 1, list.mode)
            assertEquals(vault.getString(titles[i]) + " " + vault.getString(R.string.jd), list.binding.footerView.title)
        }
    }
}
