/*
 * Checks list conversion of an iterable, and the one-pass and read-only behaviour of the iterables
 * it is fed.
 */
package app.iterable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ToListHelperTest {

    @Test
    fun givesTheElementsAsAList() {
        // Several elements come back in an ArrayList, and one element gives an equal list. No
        // elements give the shared emptyList instance itself, checked by identity.
        val list = ToListHelper.toList(IteratorSequence(listOf(1, 2, 3).iterator()))
        assertEquals(listOf(1, 2, 3), list)
        assertTrue(list is ArrayList<*>)
        assertEquals(listOf("one"), ToListHelper.toList(IteratorSequence(listOf("one").iterator())))
        assertSame(emptyList<Any>(), ToListHelper.toList(IteratorSequence(emptyList<Any>().iterator())))
    }

    @Test
    fun anIteratorSequenceIsTraversedOnce() {
        // The sequence wraps a single iterator, so a second pass finds it used up and yields the
        // empty list.
        val sequence = IteratorSequence(listOf(1, 2).iterator())
        assertEquals(listOf(1, 2), ToListHelper.toList(sequence))
        assertSame(emptyList<Any>(), ToListHelper.toList(sequence))
    }

    @Test(expected = UnsupportedOperationException::class)
    fun aMappedIteratorRefusesRemove() {
        val text = "a"
        // The matcher returns null at once, so there are no matches; remove() is called without
        // next() and must throw UnsupportedOperationException.
        MappedIterable<IntRange, String>(DelimitedRanges(text) { _, _ -> null }, RangeSubstring(text))
            .iterator().remove()
    }
}
