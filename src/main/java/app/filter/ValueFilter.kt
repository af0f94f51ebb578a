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

    val caseValues = arrayListOf<String>()

    val elseValues = arrayListOf<String>()

    val gotoValues = arrayListOf(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    )

    val thisValues = arrayListOf<String>()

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

    // The lists under the names the other screens use: one list per kind of file
    val imageTypes get() = caseValues
    val videoTypes get() = elseValues
    val audioTypes get() = thisValues
    val documentTypes get() = gotoValues
    val archiveTypes get() = breakValues

    // the kinds of file each scan looks for
    val firstCategoryExtensions get() = caseValues
    val secondCategoryExtensions get() = elseValues
    val thirdCategoryExtensions get() = thisValues
    val fourthCategoryExtensions get() = breakValues
    val defaultExtensions get() = gotoValues

    // the detail dialogs' kinds: pictures, videos, audio; documents
    val primaryExtensions get() = caseValues
    val alternateExtensions get() = elseValues
    val secondaryExtensions get() = thisValues
    val extensions get() = gotoValues

    // Getter methods
    fun getAllValues(): ArrayList<String> {
        return allValues
    }

    fun getBreakValues(): ArrayList<String> {
        return breakValues
    }
}
