/*
 * The Builder's three switches choose which faults are handled, and fix() installs a
 * Handler.Callback on the main thread's ActivityThread handler, which it finds by reflection. For
 * the chosen service or activity messages, the callback first empties QueuedWork's finisher list.
 * Then, only if remoteServiceException is on, it handles the message itself.
 */
package net.sollelor.app.global.vitalfix

import android.os.Build
import android.os.Handler
import android.os.Message

// Guards the main thread against two system faults: a RemoteServiceException thrown while the
// system's messages are handled (it is swallowed), and the wait on pending SharedPreferences
// writes when a service or an activity stops (the pending work is dropped from the wait list).
class VitalFixer private constructor(
    private val remoteServiceException: Boolean,
    private val sharePrefByService: Boolean,
    private val sharePrefByActivity: Boolean,
) {
    class Builder {
        private var remoteServiceException = false
        private var sharePrefByService = false
        private var sharePrefByActivity = false

        fun remoteServiceException() = apply { remoteServiceException = true }

        fun sharePrefANRByService() = apply { sharePrefByService = true }

        fun sharePrefANRByActivity() = apply { sharePrefByActivity = true }

        fun fix() = VitalFixer(remoteServiceException, sharePrefByService, sharePrefByActivity).install()
    }

    /**
     * If either reflective lookup gives null, or mH is not a Handler, it returns quietly and
     * installs nothing.
     */
    private fun install() {
        val thread = Reflection.getClassMember("android.app.ActivityThread", "sCurrentActivityThread") ?: return
        val handler = Reflection.getClassMember("android.app.ActivityThread", "mH", thread) as? Handler ?: return
        @Suppress("UNCHECKED_CAST")
        Reflection.setClassMember(Handler::class.java as Class<Any>, "mCallback", handler, Handler.Callback { msg ->
            if (clearsPendingWrites(msg.what)) {
                clearPendingWrites()
            }
            // Returning false lets Handler pass the message on to handleMessage as usual.
            // Returning true after handling it here keeps it from running twice.
            if (!remoteServiceException) return@Callback false
            try {
                handler.handleMessage(msg)
            } catch (e: RuntimeException) {
                // Any other runtime exception is rethrown, so only classes whose name ends in
                // RemoteServiceException are swallowed.
                if (!e.javaClass.name.endsWith("RemoteServiceException")) throw e
            }
            true
        })
    }

    /**
     * Maps a message code to the switch that governs it. For example, 116 (STOP_SERVICE) clears
     * only after sharePrefANRByService was called, and unknown codes never do.
     */
    private fun clearsPendingWrites(what: Int) = when (what) {
        SERVICE_ARGS, STOP_SERVICE -> sharePrefByService
        EXECUTE_TRANSACTION, STOP_ACTIVITY_SHOW, STOP_ACTIVITY_HIDE, SLEEPING -> sharePrefByActivity
        else -> false
    }

    private fun clearPendingWrites() {
        try {
            // The QueuedWork field that holds the finishers has a different name from API 26 on.
            val field = if (Build.VERSION.SDK_INT >= 26) "sFinishers" else "sPendingWorkFinishers"
            (Reflection.getClassMember("android.app.QueuedWork", field) as? MutableCollection<*>)?.clear()
        } catch (e: ReflectiveOperationException) {
        }
    }

    private companion object {
        // ActivityThread.H's message codes
        const val STOP_ACTIVITY_SHOW = 103
        const val STOP_ACTIVITY_HIDE = 104
        const val SERVICE_ARGS = 115
        const val STOP_SERVICE = 116
        const val SLEEPING = 137
        const val EXECUTE_TRANSACTION = 159
    }
}
