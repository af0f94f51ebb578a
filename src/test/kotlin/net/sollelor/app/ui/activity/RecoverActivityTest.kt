/*
 * Starts RecoverActivity the two ways its callers do: from a recent-files row, and with a
 * ScanFileBean put directly under the shared extra key. In the first, the bean is overwritten by
 * later strings under that key, so the started page finishes at once. In the second, the page
 * shows the bean's name and path. Its restore icon then leaves ScanFileCache holding that bean
 * alone, starts RecoverOkActivity and finishes the page.
 */
package net.sollelor.app.ui.activity

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.helper.MiscUtils
import app.scan.ScanFileCache
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverFixtures.JPEG
import net.sollelor.app.ui.activity.RecoverFixtures.storageFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

// One found file's page (RecoverActivity), as the recent and search pages open it, and its
// restore button, which recovers that file alone on the recover page.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecoverActivityTest {
    private lateinit var app: Application
    /**
     * Built the same way the senders build their extra key, so putExtra and getStringExtra here
     * use the key they use.
     */
    private val key = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

    @Before
    fun setUp() {
        app = TestApp.start()
    }

    @Test
    fun aFileOpenedFromTheRecentPageLosesItsBeanUnderTheHiddenKey() {
        // A single file on storage gives the recent list exactly one row to open.
        storageFile("DCIM/a.jpg", JPEG)
        val recent = Robolectric.buildActivity(RecentFileActivity::class.java).setup().visible().get()
        val rows = recent.findViewById<RecyclerView>(R.id.rv_recent_files)
        // Waits until the recent list has bound at least one row view, so getChildAt(0) is not
        // null.
        TestApp.waitFor { rows.childCount > 0 }
        // Here the whole row is clicked, not its action view.
        rows.getChildAt(0).performClick()
        TestApp.idle(200)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RecoverActivity::class.java.name, intent.component!!.className)
        // The file and two strings all go under the same key: the last string is what is left
        assertEquals("", intent.getStringExtra(key))
        // The page is built from the exact intent the recent page sent.
        val page = Robolectric.buildActivity(RecoverActivity::class.java, intent).setup().get()
        assertTrue(page.isFinishing)
    }

    @Test
    fun restoreRecoversTheShownFileAlone() {
        val photo = storageFile("DCIM/a.jpg", JPEG)
        val bean = ScanFileBean(photo.path, photo.name, photo.length(), "jpg")
        // A stale entry is put in the cache first, so the test can show that restore replaces the
        // cache's items rather than adding to them.
        ScanFileCache.replaceItems(listOf(ScanFileBean("/x/old.png")))
        // The file as the senders' first extra gives it
        val page = Robolectric.buildActivity(RecoverActivity::class.java, Intent(app, RecoverActivity::class.java).putExtra(key, bean))
            .setup().get()
        assertEquals("a.jpg", page.binding.titleText.text)
        assertEquals(photo.path, page.binding.pathText.text)

        // iconTwo of the action panel is the restore button.
        val restore = page.binding.actionPanel.iconTwo
        restore.performClick()
        // The button stops being clickable on the first tap, so a second tap cannot start another
        // recover.
        assertFalse(restore.isClickable)
        TestApp.idle(200)

        // Only the shown bean remains; the stale /x/old.png entry is gone.
        assertEquals(listOf(bean), ScanFileCache.items.toList())
        assertEquals(RecoverOkActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}
