/*
 * Checks how the foreground watcher tracks the app's foreground state and tells registered
 * listeners of each change. Sessions are ForegroundListener objects held in the singleton
 * ListenerRegistry; one built on a WebView hears a change as a loaded javascript URL. The watcher
 * notifies only once started is true and the state actually changes. An activity stop sets the
 * state from the process importance and the window focus of session views. Because the registry is
 * shared, tearDown empties both of its lists after each test.
 */
package app.lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Looper
import android.os.Process
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import listener.ForegroundListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracker.ActivityHandlerTracker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppForegroundWatcherTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val webView = WebView(app)
    private val watcher = AppForegroundWatcher()

    /**
     * Runs pending main-looper tasks first, so a load queued there is seen; null means nothing was
     * loaded.
     */
    private fun loadedUrl(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastLoadedUrl
    }

    /**
     * Sets the shadow ActivityManager's process list to one entry for this process at the given
     * importance, for the watcher to read on a stop.
     */
    private fun processImportance(importance: Int) =
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo().also { it.pid = Process.myPid(); it.importance = importance }))

    @After
    fun tearDown() {
        ListenerRegistry.instance.listeners.clear()
        ListenerRegistry.instance.pendingListeners.clear()
    }

    @Test
    fun sessionsHearWhenTheAppGoesToTheBackgroundAndComesBack() {
        ListenerRegistry.instance.listeners += ForegroundListener(webView, null)
        // started must be true before the change, or the listener is not told.
        watcher.started = true
        watcher.setForeground(true)
        assertEquals("javascript:setState(\"backgrounded\")", loadedUrl())
        watcher.onActivityStarted(null)
        assertFalse(watcher.isForeground)
        assertEquals("javascript:setState(\"foregrounded\")", loadedUrl())
    }

    @Test
    fun nobodyHearsBeforeTheStartOrWithoutAChange() {
        ListenerRegistry.instance.listeners += ForegroundListener(webView, null)
        // Before started is set, a change updates isForeground but notifies nobody; after it,
        // setting the same value again is no change and notifies nobody either.
        watcher.setForeground(true)
        assertTrue(watcher.isForeground)
        assertNull(loadedUrl())
        watcher.started = true
        watcher.setForeground(true)
        assertNull(loadedUrl())
    }

    @Test
    fun withTheSettingsAsListenerTheTreeWalkerRunsOnlyInTheForeground() {
        // SettingsManager.getInstance returns one shared instance, so the watcher holds exactly
        // that object.
        watcher.listener = SettingsManager.getInstance()
        assertSame(watcher.listener, SettingsManager.getInstance())
        watcher.started = true
        // With the settings manager as listener, setForeground(false) leaves
        // ActivityHandlerTracker.handler set and setForeground(true) clears it again.
        watcher.setForeground(true)
        watcher.setForeground(false)
        assertNotNull(ActivityHandlerTracker.handler)
        watcher.setForeground(true)
        assertNull(ActivityHandlerTracker.handler)
    }

    @Test
    fun aStopCountsAsBackgroundUnlessTheProcessIsInFrontOrASessionViewHasFocus() {
        // With this process at foreground importance, a stop leaves isForeground false.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        watcher.onActivityStopped(null)
        assertFalse(watcher.isForeground)

        // The activity is given window focus, and the session wraps its decor view, is enabled and
        // waits in pendingListeners; with the process now cached, that focused view alone keeps
        // isForeground false.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        val session = ForegroundListener(null, activity.window.decorView).apply { enabled = true }
        ListenerRegistry.instance.pendingListeners += session
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        watcher.onActivityStopped(null)
        assertFalse(watcher.isForeground)
        // Once the session is marked ignored its focus no longer counts, and the same stop sets
        // isForeground true.
        session.ignored = true
        watcher.onActivityStopped(null)
        assertTrue(watcher.isForeground)
    }
}
