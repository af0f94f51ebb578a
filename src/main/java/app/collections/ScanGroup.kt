package app.collections

import app.helper.MiscUtils
import net.sollelor.app.db.ScanFileBean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A named group of scanned files.
 */
class ScanGroup(
    /**
     * Name of this group.
     */
    val name: String = "",

    /**
     * Files belonging to this group.
     */
    val files: CopyOnWriteArrayList<ScanFileBean> = CopyOnWriteArrayList(),

    /**
     * Whether this group is selected.
     */
    val selected: Boolean = false
) {

    // --- Properties --- //

    /**
     * Mutable state value of this group, starting at 1.
     */
    var status = 1

    /**
     * Which tab of the scan page this group is shown in.
     */
    var tabIndex = 0

    // --- Public API --- //

    /**
     * Equality is based on [name] only.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other?.javaClass != ScanGroup::class.java -> false
            name != (other as ScanGroup).name -> false
            else -> true
        }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String =
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + name +
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + files +
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + selected + ")"

}
