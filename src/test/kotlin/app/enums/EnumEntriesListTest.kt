/*
 * Checks EnumEntriesList over the constants given by an EnumValuesSupplier: lookups by index and
 * by element, refusal of an index past the end, and that Java serialization yields a list equal to
 * the original.
 */
package app.enums

import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class EnumEntriesListTest {

    enum class Kind { PHOTO, VIDEO, AUDIO }

    @Suppress("UNCHECKED_CAST")
    private val entries = EnumEntriesList<Kind>(EnumValuesSupplier(Kind.values() as Array<Enum<*>>))

    @Test
    fun givesTheEnumEntries() {
        assertEquals(listOf(Kind.PHOTO, Kind.VIDEO, Kind.AUDIO), entries)
        assertEquals(2, entries.indexOf(Kind.AUDIO))
        assertEquals(2, entries.lastIndexOf(Kind.AUDIO))
    }

    @Test
    fun anEntryOfAnotherListIsNotFound() {
        @Suppress("UNCHECKED_CAST")
        val firstTwo = EnumEntriesList<Kind>(EnumValuesSupplier(arrayOf(Kind.PHOTO, Kind.VIDEO) as Array<Enum<*>>))
        assertFalse(firstTwo.contains(Kind.AUDIO))
        assertEquals(-1, firstTwo.indexOf(Kind.AUDIO))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun anIndexOutsideIsRefused() {
        entries[3]
    }

    @Test
    fun isSerializedAsItsEntries() {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(entries) } }
        val copy = ObjectInputStream(bytes.toByteArray().inputStream()).use { it.readObject() }
        assertEquals(entries, copy)
    }
}
