package net.sollelor.app

import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.ads.AdFootprintTracker
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import helper.CommonHelpers
import net.sollelor.app.global.MainApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.junit.rules.ExternalResource
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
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
    // tests in one JVM (blankj's SharedPreferences cache, the last click time, the ad footprints,
    // and FileProvider's roots: each test has a storage root of its own)
    private fun freshProcess() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        CommonHelpers.lastClickTime = 0L
        (AdFootprintTracker::class.java.getDeclaredField("footprints").apply { isAccessible = true }
            .get(null) as MutableList<*>).clear()
    }

    // The device's external storage root
    val storage: File get() = Environment.getExternalStorageDirectory()

    // Lets the main looper run the app's posted and delayed work for the given time
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // Waits for background work (IO threads) to post its results, running the main looper meanwhile
    // (and moving its clock on by tickMillis each round, so that the app's own pauses pass)
    // Answers whether it came to be done
    fun waitFor(timeoutMillis: Long = 5000, tickMillis: Long = 0, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tickMillis))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }
}

// Records what the app's threads (the main thread's coroutines, Room's and the pools' threads)
// throw and nothing catches while a test runs: on a device each of these ends the app
class UncaughtErrors : ExternalResource() {
    val errors: MutableList<Throwable> = CopyOnWriteArrayList()
    // the same errors by the thread that threw them: the main thread (a coroutine's failure reaches
    // its handler) or another (a Room LiveData's worker, the pools)
    val onMain: MutableList<Throwable> = CopyOnWriteArrayList()
    val onWorkers: MutableList<Throwable> = CopyOnWriteArrayList()
    private var previous: Thread.UncaughtExceptionHandler? = null

    override fun before() {
        val main = Thread.currentThread()
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            errors.add(e)
            (if (thread === main) onMain else onWorkers).add(e)
        }
    }

    override fun after() = Thread.setDefaultUncaughtExceptionHandler(previous)

    // The innermost cause of the first error, once one has come
    fun firstCause(): Throwable {
        TestApp.waitFor { errors.isNotEmpty() }
        var e = errors.first()
        while (e.cause != null) e = e.cause!!
        return e
    }

    // The first error (or its cause) thrown from within the given method, waited for while the
    // main looper and its clock run on
    fun thrownBy(className: String, method: String): Throwable? {
        fun find() = errors.asSequence().flatMap { generateSequence(it) { e -> e.cause } }
            .firstOrNull { e -> e.stackTrace.any { it.className == className && it.methodName == method } }
        TestApp.waitFor(60_000, tickMillis = 10) { find() != null }
        return find()
    }
}
