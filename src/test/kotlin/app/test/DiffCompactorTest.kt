/*
 * Checks a diff compactor that brackets the span where two strings differ and keeps up to twenty
 * characters of shared context on each side, with an ellipsis for more, and checks the failure
 * message format.
 */
package app.test

import org.junit.Assert.assertEquals
import org.junit.Test

class DiffCompactorTest {

    /**
     * One compactor is built from both strings and applied to each of them, so both get the same
     * bracketed span.
     */
    private fun compact(expected: String, actual: String): Pair<String, String> =
        DiffCompactor(expected, actual).let { it.compact(expected) to it.compact(actual) }

    @Test
    fun expectedAndActualAreShortenedAroundTheDifference() {
        assertEquals("abcdef[X]ghij" to "abcdef[Y]ghij", compact("abcdefXghij", "abcdefYghij"))
    }

    @Test
    fun contextBeyondTwentyCharactersBecomesAnEllipsis() {
        val head = "h".repeat(25)
        val tail = "t".repeat(25)
        // 25 shared characters on each side: 5 are cut, leaving 20 after the leading ellipsis and
        // 20 before the trailing one.
        assertEquals("..." + "h".repeat(20) + "[1]" + "t".repeat(20) + "...",
            compact(head + "1" + tail, head + "2" + tail).first)
    }

    @Test
    fun anAddedTailOrHeadShowsAsAnEmptyBracket() {
        // The extra c at the end of actual leaves an empty bracket where expected has nothing; an
        // extra a at the start does the same at the front.
        assertEquals("ab[]" to "ab[c]", compact("ab", "abc"))
        assertEquals("[]bc" to "[a]bc", compact("bc", "abc"))
    }

    @Test
    fun failureMessageTakesTheMessageAsAPrefixOnlyWhenGiven() {
        // An empty message adds no prefix; a non-empty one is joined to the rest with a space.
        assertEquals("expected:<a> but was:<b>", FailureMessages.format("a", "b", ""))
        assertEquals("m expected:<a> but was:<b>", FailureMessages.format("a", "b", "m"))
    }
}
