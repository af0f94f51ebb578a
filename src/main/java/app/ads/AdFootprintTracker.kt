/*
 * Keeps an in-memory trail of screen visits and ad showings and uses its tail to pace interstitial
 * ads and decide whether a page is allowed. record appends one Footprint per event, except that it
 * drops a repeat of the last page, replaces a page recorded under 300 ms after another, clears the
 * trail after more than five minutes without a new page, and turns a recent PAGE into PAGE_WITH_AD
 * in place of adding one. canShowInterstitial and isPageAllowed only read the last few entries.
 * Every method that touches the list is @Synchronized on the object, and recordPage and
 * recordPageWithAd reach it only through record.
 */
package app.ads

import app.helper.MiscUtils
import android.os.SystemClock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import net.sollelor.app.ad.FootprintType

object AdFootprintTracker {
    @Synchronized
    fun canShowInterstitial(): Boolean {
        // elapsedRealtime is monotonic, so wall-clock changes don't shorten or stretch the
        // 25-second window.
        val now = SystemClock.elapsedRealtime()
        // Searching from the end means only the newest matching interstitial is timed.
        val lastIntersitial = footprints.lastOrNull {
            it.name == MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) &&
                it.type == FootprintType.INTERSITIAL_AD
        }
        if (lastIntersitial != null &&
            now - lastIntersitial.timestamp < 25.seconds.inWholeMilliseconds
        ) {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            return false
        }
        if (footprints.size >= 1 &&
            footprints[footprints.size - 1].type == FootprintType.INTERSITIAL_AD
        ) {
            return false
        }

        if (footprints.size >= 2 &&
            footprints[footprints.size - 2].type == FootprintType.INTERSITIAL_AD
        ) {
            return false
        }

        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        return true
    }

    /**
     * With three or more footprints, the last one must be a PAGE, and it must not follow
     * an interstitial that itself followed a PAGE_WITH_AD or another interstitial.
     */
    @Synchronized
    fun isPageAllowed(): Boolean {
        // With fewer than three entries there is no pattern to test, so the page is allowed.
        if (footprints.size < 3) return true

        val foot1 = footprints[footprints.size - 1]
        val foot2 = footprints[footprints.size - 2]
        val foot3 = footprints[footprints.size - 3]

        if (foot1.type != FootprintType.PAGE) return false

        // Example: PAGE_WITH_AD, INTERSITIAL_AD, PAGE returns false, while PAGE, INTERSITIAL_AD,
        // PAGE returns true.
        return !(foot2.type == FootprintType.INTERSITIAL_AD &&
            (foot3.type == FootprintType.PAGE_WITH_AD || foot3.type == FootprintType.INTERSITIAL_AD))
    }

    private val footprints = arrayListOf<Footprint>()
    /**
     * extras are read as alternating key and value pairs and stored in the new entry, or merged
     * into an upgraded one.
     */
    @Synchronized
    fun record(
        type: FootprintType,
        screenName: String,
        vararg extras: Any?
    ) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        type.toString()
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

        val now = SystemClock.elapsedRealtime()
        // A page of the same type and screen as the last entry is ignored, so repeated reports of
        // one screen don't lengthen the trail.
        if (footprints.isNotEmpty() &&
            (type == FootprintType.PAGE || type == FootprintType.PAGE_WITH_AD)
        ) {
            val lastFoot = footprints.last()
            if (lastFoot.type == type && lastFoot.name == screenName) {
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                type.toString()
                return
            }
        }

        // A page recorded within 300 ms of a previous page replaces it; a trail idle for over 5 minutes is cleared
        if (footprints.isNotEmpty() && type == FootprintType.PAGE) {
            val lastFoot = footprints.last()
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            // Example: a PAGE at 1000 ms then another at 1200 ms removes the first; the new one is
            // appended further down.
            if (lastFoot.type == FootprintType.PAGE &&
                now - lastFoot.timestamp < 0.3.seconds.inWholeMilliseconds
            ) {
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                footprints.removeLast()
            }

            // Tests the saved lastFoot, so it still works after the removal above; a gap over
            // 300000 ms wipes the trail before the new page is added.
            if ((lastFoot.type == FootprintType.PAGE || lastFoot.type == FootprintType.PAGE_WITH_AD) &&
                now - lastFoot.timestamp > 5.minutes.inWholeMilliseconds
            ) {
                footprints.clear()
            }
        }

        val args = mutableMapOf<String, Any?>()
        // Integer division drops an unpaired last element, and each even-indexed element must be a
        // String or the cast throws ClassCastException.
        for (i in 0 until extras.size / 2) {
            args[extras[i * 2] as String] = extras[i * 2 + 1]
        }

        when (type) {
            FootprintType.PAGE_WITH_AD -> {
                if (footprints.isEmpty()) {
                    footprints.add(
                        Footprint(
                            type,
                            screenName,
                            SystemClock.elapsedRealtime(),
                            args
                        )
                    )
                    return
                }
                // Walks newest to oldest for a PAGE of this screen at most 25000 ms old and
                // converts it in place, merging args into its extras; only the newest match
                // changes.
                for (i in footprints.indices.reversed()) {
                    val it = footprints[i]
                    if (it.type == FootprintType.PAGE &&
                        it.name == screenName &&
                        it.timestamp >= now - 25000
                    ) {
                        it.type = FootprintType.PAGE_WITH_AD
                        it.extras.putAll(args)
                        return // Exit after updating one matching item
                    }
                }
                // No recent matching page, so the ad page becomes a new entry.
                footprints.add(
                    Footprint(
                        type,
                        screenName,
                        SystemClock.elapsedRealtime(),
                        args
                    )
                )
            }

            else -> {
                footprints.add(
                    Footprint(
                        type,
                        screenName,
                        SystemClock.elapsedRealtime(),
                        args
                    )
                )
            }
        }
    }

    /**
     * Not synchronized itself; the lock is taken inside record, which gets no extras.
     */
    fun recordPageWithAd(screenName: String) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        record(FootprintType.PAGE_WITH_AD, screenName)
    }

    fun recordPage(screenName: String,) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        record(FootprintType.PAGE, screenName)
    }
}
