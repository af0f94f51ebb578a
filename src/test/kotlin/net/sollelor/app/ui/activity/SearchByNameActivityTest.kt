/*
 * Drives SearchByNameActivity the way a user would. Each test opens a fresh page, types into the
 * search box, clicks the search button, and waits until searchState reaches ESearchDone. It then
 * checks the result list, the status and done texts, the highlight span, the history tags, or the
 * activity a row starts. The history lives in ScanFileStore's static cache, so setUp and tearDown
 * both clear it, and each test starts with no tags. rows() gives the result list a fixed on-screen
 * size so that its rows exist to be inspected.
 */
package net.sollelor.app.ui.activity

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collections.ScanFileStore
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
import net.sollelor.app.TestApp
import net.sollelor.app.utils.MiscUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

// Search by name: the page as the main screen's search box opens it
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchByNameActivityTest {

    @Before
    fun setUp() {
        TestApp.start()
        // Clearing before the test as well as after means that no search from an earlier test
        // shows up as a tag here.
        ScanFileStore.cache.clear()
        File(TestApp.storage, "Documents").mkdirs()
        // Two names hold "report" in different letter case, so the "report" search must match
        // without regard to case; photo.jpg gives the "photo" search its single match and makes
        // three files in all.
        File(TestApp.storage, "Documents/report.pdf").writeText("a")
        File(TestApp.storage, "Documents/Report-2.docx").writeText("b")
        File(TestApp.storage, "DCIM").mkdirs()
        File(TestApp.storage, "DCIM/photo.jpg").writeText("c")
    }

    // The history list is the app's static cache: the searches made go with this test
    @After
    fun tearDown() = ScanFileStore.cache.clear()

    /**
     * visible() attaches the window, so the views measure, lay out and take clicks as on a screen.
     */
    private fun open() = Robolectric.buildActivity(SearchByNameActivity::class.java).setup().visible().get()

    private fun SearchByNameActivity.search(text: String) {
        searchBinding.editText.setText(text)
        searchBinding.searchButton.performClick()
        // The search finishes off the calling thread, so this polls until the state reaches
        // ESearchDone before anything is read.
        TestApp.waitFor { searchState == SearchByNameActivity.ESearchState.ESearchDone }
    }

    // The result list laid out as on a screen, its rows bound
    private fun RecyclerView.rows(): List<View> {
        // A RecyclerView creates no child views until it is measured and laid out; exact specs of
        // 720x1280 make it bind the rows that fit, and the idle lets posted binding run.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
        TestApp.idle(100)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun SearchByNameActivity.tags() =
        (0 until binding().historyTags.childCount).map { (binding().historyTags.getChildAt(it) as TextView).text.toString() }

    @Test
    fun searchListsTheMatchesWithTheQueryHighlightedAndTheCount() {
        val page = open()
        page.search("report")

        // Sorted because only the set of matches is checked, not the order in which the search
        // produced them.
        val names = page.results.map { it.file.name }.sorted()
        assertEquals(listOf("Report-2.docx", "report.pdf"), names)
        val status = page.binding().statusText.text.toString()
        // The status string takes the match count first (2 here) and then the number of files
        // processed.
        assertEquals(page.getString(R.string.im).format(2, page.processedCount), status)
        // At least the three files written in setUp are processed; anything else under the storage
        // root only raises the count.
        assertTrue(page.processedCount >= 3)
        assertEquals(View.VISIBLE, page.binding().doneText.visibility)

        val title = page.binding().recyclerView.rows()[0].findViewById<TextView>(R.id.tv_title).text as Spanned
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        // Row 0 may show either "report.pdf" or "Report-2.docx", so the highlighted text is
        // lowercased before it is compared with the query.
        assertEquals("report", title.substring(title.getSpanStart(span), title.getSpanEnd(span)).lowercase())
    }

    @Test
    fun anEmptySearchIsRefused() {
        val page = open()
        page.searchBinding.editText.setText("  ")
        // A query of only spaces counts as empty: the page shows a toast, stays in ESearchInput
        // and adds no tag.
        page.searchBinding.searchButton.performClick()

        assertEquals(page.getString(R.string.hj), latestToastText())
        assertEquals(SearchByNameActivity.ESearchState.ESearchInput, page.searchState)
        assertEquals(emptyList<String>(), page.tags())
    }

    @Test
    fun pastSearchesAreKeptReusedAndCleared() {
        val page = open()
        page.search("report")
        page.search("photo")
        // Tags are listed newest first, and the same list is stored as a JSON array of strings
        // that MiscUtil reads back.
        assertEquals(listOf("photo", "report"), page.tags())
        assertEquals("[\"photo\",\"report\"]", MiscUtil.getString("", null))

        // Tag 1 is "report"; clicking it runs that search again, moves it to the front, and brings
        // back the two matches.
        page.binding().historyTags.getChildAt(1).performClick()
        TestApp.waitFor { page.searchState == SearchByNameActivity.ESearchState.ESearchDone }
        assertEquals(listOf("report", "photo"), page.tags())
        assertEquals(2, page.results.size)

        page.binding().clearHistory.performClick()
        assertEquals(emptyList<String>(), page.tags())
        assertEquals(View.GONE, page.binding().historyView.visibility)
        // Clearing the history also deletes the stored value, so the read falls back to its null
        // default.
        assertNull(MiscUtil.getString("", null))
    }

    @Test
    fun clearingTheBoxAfterASearchShowsThePastSearchesAgain() {
        val page = open()
        page.search("photo")
        assertEquals(View.GONE, page.binding().historyView.visibility)

        // The clear button empties the box and returns to input state, so the history shows and
        // the result list hides.
        page.searchBinding.clearButton.performClick()
        assertEquals("", page.searchBinding.editText.text.toString())
        assertEquals(SearchByNameActivity.ESearchState.ESearchInput, page.searchState)
        assertEquals(View.VISIBLE, page.binding().historyView.visibility)
        assertEquals(View.GONE, page.binding().recyclerView.visibility)
    }

    @Test
    fun backClosesThePage() {
        val page = open()
        page.onBackPressed()
        TestApp.idle(200)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aMatchOpensTheFilesScreen() {
        val page = open()
        page.search("photo")
        page.binding().recyclerView.rows()[0].performClick()
        // Waits a full second so that any posted or delayed start of the next activity has run
        // before the shadow is read.
        TestApp.idle(1000)

        val started = shadowOf(page).nextStartedActivity
        assertEquals(RecoverActivity::class.java.name, started.component!!.className)
        // The bean, source and type go under one hidden key (""): the last, "", is kept, and
        // the file's screen, finding no bean, closes at once (RecoverActivity.kt:42-43)
        assertEquals("", started.getStringExtra(""))
        // Only create() is run, and that is enough for the page to finish itself when the intent
        // carries no bean.
        assertTrue(Robolectric.buildActivity(RecoverActivity::class.java, started).create().get().isFinishing)
    }
}
