/*
 * Presents an enum's constants as a read-only list: getEntries fetches the array from the supplier
 * once and caches it, every lookup reads through it, and serialization writes a proxy of that
 * array instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

import app.functions.Func0
import java.io.Serializable
import kotlin.enums.EnumEntriesSerializationProxy

public class EnumEntriesList<T : Enum<T>>(supplier: EnumValuesSupplier) : AbstractList<T>(), Serializable {
    @JvmField
    public val valuesSupplier: Func0<Array<T>>
    
    @Volatile
    @JvmField
    public var cachedEntries: Array<T>? = null

    public override val size: Int
        get() = getEntries().size

    init {
        @Suppress("UNCHECKED_CAST")
        valuesSupplier = supplier as Func0<Array<T>>
    }

    public override operator fun get(index: Int): T {
        val entries = getEntries()
        if (index in 0..entries.lastIndex) {
            return entries[index]
        } else {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
    }

    public override fun contains(element: T): Boolean {
        // A constant counts as present only if the array holds it at its ordinal.
        return getEntries().getOrNull(element.ordinal) == element
    }

    public override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (getEntries().getOrNull(ordinal) == element) ordinal else -1
    }

    public override fun lastIndexOf(element: T): Int {
        // A constant holds one slot, so its last index is its first.
        return indexOf(element)
    }

    private fun writeReplace(): Any {
        return EnumEntriesSerializationProxy(getEntries())
    }

    public fun getEntries(): Array<T> {
        // Concurrent first calls may each invoke the supplier.
        return cachedEntries ?: (valuesSupplier.invoke().also { cachedEntries = it })
    }
}
