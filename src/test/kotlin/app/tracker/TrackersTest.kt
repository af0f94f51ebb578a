/*
 * Drives the constraint trackers built by Trackers with broadcasts and a shadowed
 * ConnectivityManager, and checks what each tracker reports to its listeners. Each test registers
 * listeners through listen, which collects every reported state in order. It then fires
 * broadcasts, which reach receivers only when broadcast idles the main looper. The executor runs
 * tasks inline, so tracker callbacks have landed before each assertion. Battery state comes from a
 * sticky ACTION_BATTERY_CHANGED intent, which must be sent before a tracker reads its initial
 * state.
 */
package app.tracker

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.constraints.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import taskexecutor.WorkManagerTaskExecutor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Runs each task at once on the caller's thread, so there is no background thread to wait for.
     */
    private val executor = WorkManagerTaskExecutor { it.run() }
    private lateinit var trackers: Trackers

    @Before
    fun setUp() {
        trackers = Trackers(app, executor)
    }

    /**
     * Takes Any and casts unchecked, so a wrong type argument shows up only when a collected
     * element is read as T.
     */
    private fun <T> listen(tracker: Any): MutableList<T> {
        val states = mutableListOf<T>()
        @Suppress("UNCHECKED_CAST")
        (tracker as ConstraintTracker<T>).addListener { states.add(it) }
        return states
    }

    private fun broadcast(action: String) {
        app.sendBroadcast(Intent(action))
        // Broadcasts are delivered through the main looper; idling it hands them to registered
        // receivers before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sticky, so a tracker that registers later still reads it as its initial state; a scale of
     * 100 makes the level a percentage, e.g. level 15 is 15%.
     */
    private fun stickyBattery(status: Int, level: Int) {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, status)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100))
    }

    @Test
    fun trackersReportBatteryNetworkAndStorageToTheirListeners() {
        stickyBattery(BatteryManager.BATTERY_STATUS_CHARGING, 50)
        // Adding the first listener reports the current state, charging from the sticky intent,
        // which is where the leading true comes from.
        val charging = listen<Boolean>(trackers.batteryTracker)
        val storageNotLow = listen<Boolean>(trackers.storageTracker)
        val network = listen<NetworkState>(trackers.networkTracker)

        broadcast(BatteryManager.ACTION_DISCHARGING)
        broadcast(Intent.ACTION_DEVICE_STORAGE_LOW)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.DISCONNECTED))
        // Setting the active network alone sends no callback; calling onLost on each registered
        // callback makes the network tracker report again.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }

        assertEquals(listOf(true, false), charging)
        assertEquals(listOf(true, false), storageNotLow)
        // One report at registration, while connected, and one after the loss.
        assertEquals(2, network.size)
        assertEquals(true, network[0].isConnected)
        assertEquals(false, network[1].isConnected)
    }

    @Test
    fun batteryIsNotLowAboveFifteenPercentOrWhenItsStatusIsUnknown() {
        stickyBattery(BatteryManager.BATTERY_STATUS_DISCHARGING, 15)
        // 15% counts as low and 16% as not low, so the cutoff lies between them; an unknown status
        // reads as not low even at 5%.
        assertEquals(false, BatteryNotLowTracker(app, executor).initialState)
        stickyBattery(BatteryManager.BATTERY_STATUS_DISCHARGING, 16)
        assertEquals(true, BatteryNotLowTracker(app, executor).initialState)
        stickyBattery(BatteryManager.BATTERY_STATUS_UNKNOWN, 5)
        assertEquals(true, BatteryNotLowTracker(app, executor).initialState)

        val notLow = listen<Boolean>(trackers.batteryNotLowTracker)
        broadcast(Intent.ACTION_BATTERY_OKAY)
        broadcast(Intent.ACTION_BATTERY_LOW)
        // Registration reports true from the sticky unknown-status intent; BATTERY_OKAY gives true
        // again and is not reported a second time; BATTERY_LOW gives false.
        assertEquals(listOf(true, false), notLow)
    }

    @Test
    fun anEqualStateIsNotReportedAgainAndTheLastListenerStopsTheTracking() {
        val tracker = trackers.storageTracker as StorageTracker
        val states = mutableListOf<Boolean>()
        val listener = constraints.ConstraintListener<Boolean> { states.add(it) }
        tracker.addListener(listener)
        // STORAGE_OK matches the state reported at registration, so only that first true is
        // collected.
        broadcast(Intent.ACTION_DEVICE_STORAGE_OK)
        tracker.removeListener(listener)
        // Sent after the last listener is gone: nothing reaches the list, and no receiver is left
        // registered, as the count of zero shows.
        broadcast(Intent.ACTION_DEVICE_STORAGE_LOW)

        assertEquals(listOf(true), states)
        assertEquals(0, shadowOf(app).registeredReceivers.size)
    }
}
