/*
 * Sends analytics events through Firebase Analytics. Most helpers pass a fixed event name and one
 * of the EventConstants identifiers to sendEvent. sendEvent packs the identifier and two strings
 * into a Bundle under three fixed keys and logs it under that name; single-value helpers pass an
 * empty second string. logParamEvent instead builds its Bundle from alternating key and value
 * arguments. Both paths catch exceptions, so a logging failure is never thrown back to the caller.
 */
package net.sollelor.app.utils

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.helper.MiscUtils

object EventLogger {
    /**
     * Obtained once, when the object is first used, and shared by every logging call; the Firebase
     * library needs its default app set up before this property is read.
     */
    val analytics: FirebaseAnalytics = Firebase.analytics

    // Events with a fixed name, logged through sendEvent
    fun logSimpleEvent(value: String) {
        sendEvent(EventConstants.EVT_ACTION,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            value, "")
    }

    fun logProgressEvent(value: String) {
        sendEvent(EventConstants.EVT_PROGRESS,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            value, "")
    }

    /**
     * Two-value helpers pass cat as the item id and action as the item name, in that order.
     */
    fun logCompleteEvent(cat: String, action: String) {
        sendEvent(EventConstants.EVT_COMPLETE,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            cat, action)
    }

    fun logCancelEvent(value: String) {
        sendEvent(EventConstants.EVT_CANCEL,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            value, "")
    }

    fun logFailEvent(value: String) {
        sendEvent(EventConstants.EVT_CANCEL,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            value, "")
    }

    fun logSkipEvent(cat: String, action: String) {
        sendEvent(EventConstants.EVT_SKIP,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            cat, action)
    }

    fun logFoundEvent(cat: String, action: String) {
        sendEvent(EventConstants.EVT_FOUND,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            cat, action)
    }

    fun logOpenEvent(cat: String, action: String) {
        sendEvent(EventConstants.EVT_OPEN,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            cat, action)
    }

    fun logStartEvent(cat: String, action: String) {
        sendEvent(EventConstants.EVT_START,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            cat, action)
    }

    fun logDetailEvent(cat: String, action: String) {
        sendEvent(EventConstants.EVT_PARAM,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            cat, action)
    }

    // Events built from alternating key/value arguments
    fun logParamEvent(eventName: String, vararg params: Any?) {
        try {
            // An odd count means some key has no value, and the whole call then falls back to a
            // bundle holding only eventName. For example, ("a", 1, "b") logs just that fallback
            // event.
            if (params.size % 2 != 0) {
                // Unpaired arguments: only the event name is logged
                val bundle = Bundle().apply {
                    putString(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), eventName)
                }
                analytics.logEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), bundle)
                return
            }

            val bundle = Bundle()
            // Pairs are read by index: for ("size", 3, "ok", true), pass 0 puts int size=3 and
            // pass 1 puts boolean ok=true.
            for (i in 0 until params.size / 2) {
                // A key that is not a String throws ClassCastException, which the outer catch
                // swallows, so no event is logged at all.
                val key = params[i * 2] as String
                // Values of any other type, including null and Long, match no branch, so that pair
                // is left out of the bundle.
                when (val v = params[i * 2 + 1]) {
                    is String -> bundle.putString(key, v)
                    is Int -> bundle.putInt(key, v)
                    is Float -> bundle.putFloat(key, v)
                    is Double -> bundle.putDouble(key, v)
                    is Boolean -> bundle.putBoolean(key, v)
                }
            }
            // The logged name is a fixed prefix followed by eventName, so each distinct eventName
            // becomes a distinct event.
            val name = MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + eventName
            analytics.logEvent(name, bundle)
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Logs the bundle under contentType as the event name; eventId goes in as a Long, and itemId
     * and itemName go in as strings.
     */
    fun sendEvent(eventId: Long, contentType: String, itemId: String, itemName: String) {
        try {
            val bundle = Bundle().apply {
                putLong(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), eventId)
                putString(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), itemId)
                putString(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), itemName)
            }
            analytics.logEvent(contentType, bundle)
        } catch (e: Exception) {
            // Unlike logParamEvent, a failure here is written to the log rather than dropped
            // silently.
            LogUtils.e(e)
        }
    }
}
