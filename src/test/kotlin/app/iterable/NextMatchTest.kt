/*
 * Checks a character matcher that finds the next delimiter from a start index and returns its
 * index and length, and its use in splitting text into the ranges between matches.
 */
package app.iterable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NextMatchTest {

    @Test
    fun findsTheNextDelimiter() {
        // Built with true, 'x' matches the capital X at index 1, paired with a match length of 1.
        // From index 2 the next match is ';' at 3, and from index 4 none is left, so null. Built
        // with false, the capital X is not found.
        val nextMatch = NextCharMatch(charArrayOf(';', 'x'), true)
        assertEquals(1 to 1, nextMatch("aXb;c", 0))
        assertEquals(3 to 1, nextMatch("aXb;c", 2))
        assertNull(nextMatch("aXb;c", 4))
        assertNull(NextCharMatch(charArrayOf('x'), false)("aXb", 0))
    }

    @Test
    fun splitsTextBetweenTheMatches() {
        val text = "a,bc,,d"
        val parts = MappedIterable<IntRange, String>(DelimitedRanges(text, NextCharMatch(charArrayOf(','), false)), RangeSubstring(text))
        // Adjacent commas give an empty string between them, so three commas yield four parts.
        assertEquals(listOf("a", "bc", "", "d"), ToListHelper.toList(parts))
    }
}
