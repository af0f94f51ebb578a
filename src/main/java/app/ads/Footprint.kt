/*
 * Holds one recorded event: a type, name, timestamp and a mutable extras map, with equality and
 * hashing over all four fields. Type is writable and extras is mutable, so changing either changes
 * the hash of an instance already used as a set element or map key.
 */
package app.ads

import net.sollelor.app.ad.FootprintType

data class Footprint(
    internal var type: FootprintType,
    internal val name: String,
    internal val timestamp: Long,
    internal val extras: MutableMap<String, Any?>
) {

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + extras.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Footprint) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (timestamp != other.timestamp) return false
        if (extras != other.extras) return false
        return true
    }
}
