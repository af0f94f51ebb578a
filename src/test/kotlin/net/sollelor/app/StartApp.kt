/*
 * Drives the app in Robolectric one activity at a time. Each pass builds the activity named by the
 * current intent and runs the main looper until the app starts another activity or time runs out.
 * It then prints the shown texts and saves a bitmap of the decor view. The intent the app started
 * becomes the next screen. Storage is mounted before the lazily created Application is first
 * requested, so the app starts with storage available.
 */
package net.sollelor.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * The program's start (README): launches the activity that the manifest names as the launcher,
 * lets the main looper run, follows each activity the app starts as the system would, and for
 * every screen prints its visible texts and writes a PNG (-Dstart.screens, default target/screens).
 * Not a test: Surefire's default patterns leave it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dir = File(System.getProperty("start.screens") ?: "target/screens").apply { mkdirs() }
        // Throws right away if the package has no launch intent, so the loop always begins with an
        // intent.
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        var screen = 0
        // MAX_SCREENS stops activities that keep starting one another after 8 screens.
        while (next != null && screen < MAX_SCREENS) {
            screen++
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            // Screen 3 of a class named MainActivity gives "03-MainActivity", so file names sort
            // in visit order.
            val name = "%02d-%s".format(screen, cls.simpleName)
            println("== screen $name")
            // A failure while creating or showing an activity ends the whole run; PNGs already
            // written stay.
            val activity = try {
                Robolectric.buildActivity(cls, next).setup().visible().get()
            } catch (e: Exception) {
                println("   stopped: $e")
                break
            }
            // The looper runs before the texts and picture are taken, so they show the screen
            // after its posted work, even when it has already started the next activity.
            next = runUntilNextActivity(app)
            val root = activity.window.decorView
            texts(root).forEach { println("   $it") }
            val png = File(dir, "$name.png")
            png.outputStream().use { snapshot(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: $png")
            if (next != null) println("   starts ${next.component?.className}")
        }
    }

    // Runs the main looper in steps until the app starts another activity, or for RUN_FOR.
    private fun runUntilNextActivity(app: Application): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        val shadowApp = shadowOf(app)
        var waited = Duration.ZERO
        // At most 12000 / 250 = 48 rounds. Each round moves the looper clock 250 ms but sleeps
        // only 20 ms of real time, about 1 s in all.
        while (waited < RUN_FOR) {
            looper.idleFor(STEP)
            waited += STEP
            Thread.sleep(20) // lets background work post its results
            // Returns the first intent the app has started; a null here means none yet, so the
            // wait goes on.
            shadowApp.nextStartedActivity?.let { return it }
        }
        return null
    }

    /**
     * Walks the tree depth-first in child order and drops any view that is not shown, along with
     * its children. Any TextView subclass with non-blank text is listed.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Both sides are measured EXACTLY, so the layout fills the bitmap whatever the views ask for.
     * 720x1280 px is the configured 360x640 dp at xhdpi's factor of 2.
     */
    private fun snapshot(root: View): Bitmap {
        val w = View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY)
        val h = View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY)
        root.measure(w, h)
        root.layout(0, 0, WIDTH, HEIGHT)
        return Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    private companion object {
        const val WIDTH = 720
        const val HEIGHT = 1280
        const val MAX_SCREENS = 8
        val STEP: Duration = Duration.ofMillis(250)
        val RUN_FOR: Duration = Duration.ofSeconds(12)
    }
}
