package app.filter

import app.helper.MiscUtils

object ValueFilter {

    init {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }

    private val caseKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val elseKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val gotoKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val thisKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val breakKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

    init {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }

    private val caseValues = arrayListOf<String>()

    private val elseValues = arrayListOf<String>()

    private val gotoValues = arrayListOf(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    )

    private val thisValues = arrayListOf<String>()

    private val breakValues = arrayListOf(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    )

    // All values of every key combined
    private val allValues = (caseValues + elseValues + thisValues + gotoValues + breakValues) as ArrayList<String>

    /**
     * Returns true if the value is not listed for the given key; unknown keys are not allowed
     */
    fun isAllowed(key: String, value: String): Boolean {
        return when (key) {
            caseKey -> !caseValues.contains(value)
            elseKey -> !elseValues.contains(value)
            thisKey -> !thisValues.contains(value)
            gotoKey -> !gotoValues.contains(value)
            breakKey -> !breakValues.contains(value)
            else -> false
        }
    }

    // Getter methods
    fun getAllValues(): ArrayList<String> {
        return allValues
    }

    fun getBreakValues(): ArrayList<String> {
        return breakValues
    }
}
