/*
 * Decides whether a scanned file passes a named filter, using an option map filled with seven
 * default pairs at construction. matches returns true at once when isActive is set. Otherwise the
 * file's age must fall in an enabled age range. Then, for three particular names, min or picPixel
 * must also fall in an enabled range, while any other name passes on age alone. isOptionOn reads
 * one option, treating a missing key as off.
 */
package app.scan

import app.helper.MiscUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit
import net.sollelor.app.db.ScanFileBean

class ScanFileFilter(@JvmField val name: String) {
    @JvmField
    var isActive: Boolean = name != MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val options = HashMap<String, Boolean>(7)

    init {
        val firstKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val enabled = true
        val secondKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val thirdKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        // The third default depends on the filter's name, like isActive; the other six are
        // switched on.
        val thirdEnabled = name != MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val fourthKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val fifthKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val sixthKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val seventhKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        
        val defaults = arrayOf(
            firstKey to enabled,
            secondKey to enabled,
            thirdKey to thirdEnabled,
            fourthKey to enabled,
            fifthKey to enabled,
            sixthKey to enabled,
            seventhKey to enabled
        )
        options.putAll(defaults)
    }

    fun matches(bean: ScanFileBean): Boolean {
        if (isActive) return true

        val now = System.currentTimeMillis()
        // Age counted in 30-day periods
        val months = (now - bean.lastModifier) / TimeUnit.DAYS.toMillis(30)
        
        // Branches are tried in order and end points are shared, so a count of 6 hits the first
        // range if its option is on, else the second.
        val isTimeMatch = when {
            options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && months in 0L..6L -> true
            options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && months in 6L..12L -> true
            options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && months in 12L..24L -> true
            options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && months in 24L..Int.MAX_VALUE.toLong() -> true
            else -> false
        }

        if (!isTimeMatch) return false

        when (name) {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> {
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.min in 0.0..1.0) return true
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.min in 1.0..10.0) return true
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.min in 10.0..Double.MAX_VALUE) return true
                return false
            }
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> {
                // picPixel 204800 lies in both the first and second ranges, and the first enabled
                // one decides.
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.picPixel in 204800..Int.MAX_VALUE) return true
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.picPixel in 60000..204800) return true
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.picPixel in 0..60000) return true
                
                return false
            }
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> {
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.min in 0.0..4.0) return true
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.min in 4.0..20.0) return true
                if (options[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == true && bean.min in 20.0..Double.MAX_VALUE) return true
                return false
            }
        }
        return true
    }

    fun isOptionOn(key: String): Boolean {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        return options[key] ?: false
    }
}
