package net.sollelor.app.ui.activity

import android.animation.ValueAnimator
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.helper.MiscUtils
import app.scan.ScanFileCache
import app.ui.handlers.RecoverOkAnimatorListener
import app.ui.handlers.RecoverProgressAnimatorListener
import net.sollelor.app.TestApp
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverFixtures.JPEG
import net.sollelor.app.ui.activity.RecoverFixtures.PDF
import net.sollelor.app.ui.activity.RecoverFixtures.PNG
import net.sollelor.app.UncaughtErrors
import net.sollelor.app.ui.activity.RecoverFixtures.isHiddenSqlError
import net.sollelor.app.ui.activity.RecoverFixtures.storageFile
import net.sollelor.app.utils.backupDirPath
import org.junit.Assert.assertArrayEquals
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

// The recover page (RecoverOkActivity): it copies ScanFileCache's files to the backup folder,
// writes them to the recycle bin's table, and shows the count once its animation has repeated.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecoverOkActivityTest {
    @get:Rule
    val errors = UncaughtErrors()
    private lateinit var app: Application
    private val key = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

    @Before
    fun setUp() {
        app = TestApp.start()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(RecoverOkActivity::class.java, intent).setup().get()

    // As the scan page and the single-file page start it: one string under the hidden key
    private fun recoverIntent() = Intent(app, RecoverOkActivity::class.java).putExtra(key, key)

    // As the archive page starts it: its flag put last under the same key (the files are written)
    private fun unzipIntent() = recoverIntent().putExtra(key, true)

    private fun ValueAnimator.repeatOn(page: RecoverOkActivity) = RecoverProgressAnimatorListener(page).onAnimationRepeat(this)

    private fun ValueAnimator.endOn(page: RecoverOkActivity) = RecoverOkAnimatorListener(page).onAnimationEnd(this)

    private fun backupFiles() = File(backupDirPath).listFiles { f -> f.isFile }!!.map { it.name }.toSet()

    @Test
    fun recoverOnTheScanPageCopiesTheSelectionThenTheRecycleBinWriteStopsThePage() {
        val found = listOf(
            storageFile("DCIM/a.jpg", JPEG), storageFile("DCIM/b.png", PNG), storageFile("Documents/d.pdf", PDF)
        )
        val scan = Robolectric.buildActivity(ScanFileActivity::class.java).setup().get()
        // The cells' check boxes stay hidden (hidden scan type): the selection as they would make it
        found.forEach { scan.selectedFiles.add(ScanFileBean(it.path, it.name, it.length(), it.extension)) }
        scan.binding.btnRecover.textView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RecoverOkActivity::class.java.name, intent.component!!.className)
        assertEquals(3, ScanFileCache.items.size)

        val page = open(intent)
        TestApp.waitFor { errors.onMain.isNotEmpty() }

        // Each copy gets its extension again: the hidden scan type matches every found file
        assertEquals(setOf("a.jpg.jpg", "b.png.png", "d.pdf.pdf"), backupFiles())
        // The recycle bin's write fails on the hidden SQL, so the copy is never marked done
        assertTrue(isHiddenSqlError(errors.onMain.single()))
        assertFalse(page.isAdShown)
        ValueAnimator().repeatOn(page)
        TestApp.idle(500)
        assertEquals(View.GONE, page.binding.infoLayout.visibility)
        assertEquals(View.VISIBLE, page.binding.bottomFrame.visibility)
    }

    @Test
    fun aCopyKeepsItsNameOnlyWhenItsContentShowsTheTypeItWasFoundAs() {
        val same = storageFile("DCIM/a.jpg", JPEG)
        val unknown = storageFile("Download/notes.txt", "plain words".toByteArray())
        val other = storageFile("DCIM/c.jpg", PNG)
        ScanFileCache.replaceItems(listOf(
            ScanFileBean(same.path, same.name, same.length(), "jpg", detectType = "jpg"),
            ScanFileBean(unknown.path, unknown.name, unknown.length(), "txt"),
            ScanFileBean(other.path, other.name, other.length(), "jpg")
        ))

        val page = open(recoverIntent())
        TestApp.waitFor { errors.onMain.isNotEmpty() }

        assertEquals(listOf("a.jpg", "notes.txt.txt", "c.jpg.jpg"), page.recoveredFiles.map { it.fileName })
        for (bean in page.recoveredFiles) {
            assertEquals("$backupDirPath/${bean.fileName}", bean.recoverPath)
            assertArrayEquals(File(bean.filePath).readBytes(), File(bean.recoverPath).readBytes())
            assertTrue(bean.recoverTime > 0)
        }
    }

    @Test
    fun theCountShowsOnlyOnceTheCopyIsDoneAndTheAnimationHasRepeated() {
        ScanFileCache.replaceItems(listOf(ScanFileBean("/x/a.jpg", "a.jpg", 3L, "jpg"), ScanFileBean("/x/b.pdf", "b.pdf", 4L, "pdf")))
        val page = open(unzipIntent())

        // Nothing to copy: done at once, but the page waits for the animation
        assertTrue(page.isAdShown)
        TestApp.idle(2000)
        assertEquals(View.GONE, page.binding.infoLayout.visibility)
        assertEquals(setOf<String>(), backupFiles())

        ValueAnimator().repeatOn(page)
        assertEquals(View.GONE, page.binding.overlayLayout.visibility)
        assertEquals(View.VISIBLE, page.binding.loadingAnimation.visibility)
        ValueAnimator().endOn(page)
        TestApp.idle(200)
        assertEquals(View.VISIBLE, page.binding.infoLayout.visibility)
        assertEquals(View.GONE, page.binding.bottomFrame.visibility)
        assertEquals(app.getString(com.photobackup.restore.device.image.contacts.recovery.R.string.h2, 2), page.binding.titleText.text)
        // The archive's files are in the recycle bin already: no "put in vault" offer
        assertEquals(View.GONE, page.binding.controlsLayout.visibility)
    }

    @Test
    fun theCountPageLeadsToTheRecycleBinAndCloses() {
        ScanFileCache.replaceItems(listOf(ScanFileBean("/x/a.jpg", "a.jpg", 3L, "jpg")))
        val page = open(unzipIntent())
        page.onBackPressed()
        assertFalse(page.isFinishing) // no way back while it works

        ValueAnimator().repeatOn(page)
        ValueAnimator().endOn(page)
        TestApp.idle(200)
        page.binding.actionButton.performClick()
        val bin = shadowOf(page).nextStartedActivityForResult
        assertEquals(RecycleBinActivity::class.java.name, bin.intent.component!!.className)
        assertEquals(2000, bin.requestCode)

        page.binding.thumbImage.performClick()
        assertTrue(page.isFinishing)
    }
}
