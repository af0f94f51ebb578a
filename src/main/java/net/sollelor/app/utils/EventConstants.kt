/*
 * Holds the numeric event identifiers that EventLogger.sendEvent stores in each analytics bundle,
 * and builds a combined key from a category and a mode. The identifiers are compile-time Long
 * constants, so Kotlin callers inline their values and reading them does not load the object. The
 * init block therefore runs only when a non-const member such as buildKey is first used.
 */
package net.sollelor.app.utils

import app.helper.MiscUtils

object EventConstants {
    /**
     * The values are not contiguous: 1001, 1004 and 1010 are not defined here, and each value is
     * sent as a Long.
     */
    const val EVT_ACTION = 1000L
    const val EVT_PARAM = 1002L
    const val EVT_OPEN = 1003L
    const val EVT_START = 1005L
    const val EVT_SKIP = 1006L
    const val EVT_COMPLETE = 1007L
    const val EVT_FOUND = 1008L
    const val EVT_CANCEL = 1009L
    const val EVT_PROGRESS = 1011L

    // Decoded once on class load; the results are not kept
    init {
        // Each return value is discarded, so these calls matter only for what xorToString does
        // while running, and no value this object exposes depends on them.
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
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Joins category and the name getCategoryName gives for mode with an underscore: category
     * "photo" with a mode named "deep" gives "photo_deep". getCategoryName is not a member of this
     * object, so its result for an unknown mode sets the suffix.
     */
    fun buildKey(category: String, mode: String): String {
        return "${category}_${getCategoryName(mode)}"
    }
}
