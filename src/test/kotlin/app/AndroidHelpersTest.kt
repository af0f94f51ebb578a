/*
 * Checks three small platform helpers under Robolectric on a plain Application: receiver
 * registration with sticky intents, looking up the offline notification channel, and clearing only
 * the light navigation bar appearance.
 */
package app

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.WindowInsetsController
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidHelpersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun registerReceiverGivesTheStickyIntentAndDeliversLaterOnes() {
        // Sent before the receiver exists, so registerReceiver must hand this intent back as its
        // result.
        app.sendStickyBroadcast(Intent("net.example.STATE").putExtra("n", 1))
        val received = mutableListOf<Int>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent.getIntExtra("n", 0))
            }
        }

        val sticky = DeviceCompat.registerReceiver(app, receiver, IntentFilter("net.example.STATE"))
        app.sendBroadcast(Intent("net.example.STATE").putExtra("n", 2))
        // Broadcasts wait on the main looper; idling it delivers them before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, sticky!!.getIntExtra("n", 0))
        // A sticky intent also reaches the new receiver, as on a device
        assertEquals(listOf(1, 2), received)
    }

    @Test
    fun theOfflineChannelIsFoundOnlyOnceCreated() {
        val manager = app.getSystemService(NotificationManager::class.java)
        // Looked up before any channel with that id exists, so the helper must answer null.
        assertNull(ProfileHelper.getOfflineNotificationChannel(manager))

        // Created under the id the helper looks for; its name "Offline" is what the second lookup
        // must return.
        manager.createNotificationChannel(NotificationChannel(
            "offline_notification_channel", "Offline", NotificationManager.IMPORTANCE_LOW))

        assertEquals("Offline", ProfileHelper.getOfflineNotificationChannel(manager).name)
    }

    @Test
    fun systemBarsAppearanceClearsOnlyTheLightNavigationBarsBit() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup().get()
            .window.insetsController!!
        val status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        val navigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        // Both light bits are set first: clearing only navigation leaves exactly status, while
        // clearing both would leave 0 and clearing nothing would leave both.
        controller.setSystemBarsAppearance(status or navigation, status or navigation)

        WindowInsetsHelper.setSystemBarsAppearance(controller)

        assertEquals(status, controller.systemBarsAppearance)
    }
}
