package net.sollelor.app

import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.AdFootprintTracker
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.vungle.warren.utility.try__2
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
        freshProcess()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the primary volume, as a device lists it (all-files access asks for it)
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        Utils.init(app)
        return app
    }

    // What a new process starts with: the static state that the app and blankj keep between two
    // tests in one JVM (blankj's SharedPreferences cache, the last click time, the ad footprints)
    private fun freshProcess() {
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        try__2.else__4 = 0L
        (AdFootprintTracker::class.java.getDeclaredField("footprints").apply { isAccessible = true }
            .get(null) as MutableList<*>).clear()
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
