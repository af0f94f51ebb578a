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

    private val imageKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val videoKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val documentKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val audioKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    private val archiveKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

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

    val imageTypes = arrayListOf<String>()

    val videoTypes = arrayListOf<String>()

    val documentTypes = arrayListOf(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    )

    val audioTypes = arrayListOf<String>()

    val archiveTypes = arrayListOf(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    )

    // All values of every key combined
    private val allValues = (imageTypes + videoTypes + audioTypes + documentTypes + archiveTypes) as ArrayList<String>

    /**
     * Returns true if the value is not listed for the given key; unknown keys are not allowed
     */
    fun isAllowed(key: String, value: String): Boolean {
        return when (key) {
            imageKey -> !imageTypes.contains(value)
            videoKey -> !videoTypes.contains(value)
            audioKey -> !audioTypes.contains(value)
            documentKey -> !documentTypes.contains(value)
            archiveKey -> !archiveTypes.contains(value)
            else -> false
        }
    }

    // Getter methods
    fun getAllValues(): ArrayList<String> {
        return allValues
    }
}
