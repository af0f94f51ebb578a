/*
 * Checks that the recent-files page lists files under TestApp.storage newest first and that a
 * row's action starts RecoverActivity. setUp writes four files with modification times an hour
 * ahead of now and a minute apart, then builds the page and waits for the adapter to hold items.
 * It then measures and lays out the RecyclerView by hand, so getChildAt returns bound rows. Both
 * tests depend on that order: without the layout, the list has no child views to read or click.
 */
package net.sollelor.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
import net.sollelor.app.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

// Recent files, the page as the main screen's recent card opens it
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecentFileActivityTest {

    private lateinit var page: RecentFileActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        TestApp.start()
        // Times start an hour past now and step 60 000 ms per index: report.pdf at +60 min,
        // Report-2.docx at +61, photo.jpg at +62 and t.jpg at +63.
        val now = System.currentTimeMillis() + 3_600_000
        listOf("Documents/report.pdf", "Download/Report-2.docx", "DCIM/photo.jpg", "DCIM/.thumbs/t.jpg")
            .forEachIndexed { i, path ->
                File(TestApp.storage, path).apply { parentFile!!.mkdirs(); writeText(path) }
                    .setLastModified(now + i * 60_000)
            }
        // visible() attaches the page's window before the list is read.
        page = Robolectric.buildActivity(RecentFileActivity::class.java).setup().visible().get()
        list = page.findViewById(R.id.rv_recent_files)
        TestApp.waitFor { list.adapter!!.itemCount > 0 }
        // Measuring and laying out at an exact 720x1280 makes the list create its row views, which
        // getChildAt and title() read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // The idle lets the rows finish binding after the layout.
        TestApp.idle(100)
    }

    /**
     * Reads the title of the row view at that child position, so it works only for rows the layout
     * in setUp created.
     */
    private fun title(row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun listsTheFilesChangedLastFirstWithoutHiddenOnes() {
        // t.jpg is the newest, but it sits in the dot folder .thumbs and is left out; the other
        // three follow modification time, latest first.
        assertEquals(listOf("photo.jpg", "Report-2.docx", "report.pdf"), (0..2).map { title(it) })
        assertEquals(File(TestApp.storage, "DCIM/photo.jpg").absolutePath,
            list.getChildAt(0).findViewById<TextView>(R.id.tv_path).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.pb_loading).visibility)
    }

    // The bean, source and type go under one hidden key (""): the last, "", is kept, and the
    // file's screen, finding no bean, closes at once (RecoverActivity.kt:42-43)
    @Test
    fun aFileOpensTheFilesScreen() {
        // Row 1 is Report-2.docx, and its tv_action view is clicked rather than the row itself.
        list.getChildAt(1).findViewById<View>(R.id.tv_action).performClick()
        TestApp.idle(1000)

        val started = shadowOf(page).nextStartedActivity
        assertEquals(RecoverActivity::class.java.name, started.component!!.className)
        assertEquals("", started.getStringExtra(""))
        assertTrue(Robolectric.buildActivity(RecoverActivity::class.java, started).create().get().isFinishing)
    }
}
