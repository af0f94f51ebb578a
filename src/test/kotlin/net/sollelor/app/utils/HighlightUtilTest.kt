/*
 * Runs on a plain Application. spans() turns each ForegroundColorSpan into a start-until-end
 * range, so highlight results compare as sorted lists. The first test covers the mode argument (0
 * first match, 1 last, 2 every) and the case flag. The other tests lay out a TextView at a chosen
 * width and check which part of a file name ellipsizeAroundQuery leaves in view.
 */
package net.sollelor.app.utils

import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// HighlightUtil's rules, as the search page's rows use them
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HighlightUtilTest {

    private fun spans(text: Spanned) =
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.getSpanStart(it) until text.getSpanEnd(it) }
            .sortedBy { it.first }

    @Test
    fun highlightsTheFirstTheLastOrEveryMatch() {
        // With case ignored, "bc" in "abcABC" matches at 1..3 and 4..6, while a case-sensitive
        // search finds only 1..3.
        assertEquals(listOf(1 until 3), spans(HighlightUtil.highlightMatches(Color.RED, 0, "abcABC", "bc", true)))
        assertEquals(listOf(4 until 6), spans(HighlightUtil.highlightMatches(Color.RED, 1, "abcABC", "bc", true)))
        assertEquals(listOf(1 until 3, 4 until 6), spans(HighlightUtil.highlightMatches(Color.RED, 2, "abcABC", "bc", true)))
        assertEquals(listOf(1 until 3), spans(HighlightUtil.highlightMatches(Color.RED, 2, "abcABC", "bc", false)))
        // "aa" in "aaaa" gives 0..2 and 2..4, so matches do not overlap. An empty query or a query
        // with no match gives no span.
        assertEquals(listOf(0 until 2, 2 until 4), spans(HighlightUtil.highlightMatches(Color.RED, 2, "aaaa", "aa", true)))
        assertEquals(emptyList<IntRange>(), spans(HighlightUtil.highlightMatches(Color.RED, 2, "abc", "", true)))
        assertEquals(emptyList<IntRange>(), spans(HighlightUtil.highlightMatches(Color.RED, 0, "abc", "x", true)))
    }

    @Test
    fun ellipsizingKeepsTheMatchInView() {
        val view = TextView(ApplicationProvider.getApplicationContext())
        // At 2000 px wide the whole name fits.
        view.layout(0, 0, 2000, 100)

        HighlightUtil.ellipsizeAroundQuery(view, "Report-2.docx", "zzz", true)
        // A query that does not occur in the name leaves the text empty.
        assertEquals("", view.text.toString())

        HighlightUtil.ellipsizeAroundQuery(view, "Report-2.docx", "REPORT", true)
        // The match is found with case ignored, and the name shown whole with END ellipsizing.
        assertEquals("Report-2.docx", view.text.toString())
        assertEquals(TextUtils.TruncateAt.END, view.ellipsize)

        view.isSingleLine = true
        view.maxLines = 1
        // At the width of "Report-2" the name no longer fits. The text shown ends with the match
        // and is shorter than the name's 13 characters, so the start is cut instead of the end.
        view.layout(0, 0, view.paint.measureText("Report-2").toInt(), 100)
        HighlightUtil.ellipsizeAroundQuery(view, "Report-2.docx", "docx", true)
        assertTrue(view.text.toString(), view.text.endsWith("docx") && view.text.length < 13)
    }

    // with lines laid out as drawn: two lines shown, a match further down is shown from its line on
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMatchBelowTheShownLinesIsShownFromItsLine() {
        val view = TextView(ApplicationProvider.getApplicationContext())
        view.maxLines = 2
        val long = (1..30).joinToString(" ") { "part$it" } + " Report.docx"
        // The width takes about "part10 part11" per line and maxLines is 2, so "Report.docx" lies
        // many lines further down. The text shown is a suffix of long that still holds the match.
        view.layout(0, 0, view.paint.measureText("part10 part11").toInt(), 100)
        HighlightUtil.ellipsizeAroundQuery(view, long, "report", true)
        val shown = view.text.toString()
        assertTrue(shown, shown.length < long.length && long.endsWith(shown) && shown.contains("Report"))
    }
}
