package net.sollelor.app

import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import net.sollelor.app.global.MainApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * Starts the app for a test as a device would: external storage mounted first, then the
 * Application from the manifest (MainApp). Test classes that use it carry
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`, so the Application is made only here.
 */
object TestApp {
    fun start(): MainApp {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        Utils.init(app)
        return app
    }

    // The device's external storage root
    val storage: File get() = Environment.getExternalStorageDirectory()

    // Lets the main looper run the app's posted and delayed work for the given time
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // Waits for background work (IO threads) to post its results, running the main looper meanwhile
    fun waitFor(timeoutMillis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
