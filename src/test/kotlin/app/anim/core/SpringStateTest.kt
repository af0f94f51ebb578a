/*
 * Plays SpringState frame by frame on Robolectric's paused main looper, where idling the looper
 * for some milliseconds runs the frame callbacks that step the spring. The tests hang listeners on
 * the spring's endActions and updateActions, start it and advance time. They then check where the
 * held value ended, how many update frames ran, and that this thread's FrameCallbackScheduler
 * holds no animations afterwards. The last test checks ValueHolder.isNoOp against the
 * AnimationValue list it is built with.
 */
package app.anim.core

import android.app.Application
import android.os.Looper
import androidx.dynamicanimation.animation.FloatValueHolder
import app.anim.values.AnimationValue
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpringStateTest {

    /**
     * Frames run only while the main looper is idled, so every test moves time forward through
     * this helper; after 3000 ms the tests expect the spring to have stopped.
     */
    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun springRunsTheValueToItsEndAndStops() {
        val holder = FloatValueHolder(0f)
        val spring = SpringState(holder, 100f)
        var ended = 0
        val seen = mutableListOf<Float>()
        spring.endActions.add(SpringAnimation.EndListener { ended++ })
        spring.updateActions.add(SpringAnimation.UpdateListener { seen.add(holder.value) })
        spring.start()
        assertTrue(spring.isRunning)
        frames(3000)
        assertEquals(100f, holder.value, 0f)
        // The sampled values must include one between start and end and one past 100, so the
        // spring overshoots its target before it settles on exactly 100.
        assertTrue(seen.any { it > 0f && it < 100f } && seen.any { it > 100f })
        assertFalse(spring.isRunning)
        assertEquals(1, ended)
        // After the end no update arrives: the frame count stays the same across another 500 ms of
        // idling.
        val frameCount = seen.size
        frames(500)
        assertEquals(frameCount, seen.size)
        // Ending also removes the spring from the scheduler kept for this thread.
        assertTrue(FrameCallbackScheduler.threadInstance.get()!!.activeAnimations.isEmpty())
    }

    // runs the spring towards 100 and calls change on its third frame; the frames it took
    private fun runChangingOnFrameThree(holder: FloatValueHolder, change: (SpringState) -> Unit): Int {
        val spring = SpringState(holder, 100f)
        var frame = 0
        // The counter lives in the update listener, so the returned count is the number of update
        // callbacks, and change runs inside the third one.
        spring.updateActions.add(SpringAnimation.UpdateListener { if (++frame == 3) change(spring) })
        spring.start()
        frames(3000)
        assertFalse(spring.isRunning)
        return frame
    }

    @Test
    fun aNewFinalPositionWhileRunningIsWhereItEnds() {
        val holder = FloatValueHolder(0f)
        runChangingOnFrameThree(holder) { it.animateToFinalPosition(-50f) }
        assertEquals(-50f, holder.value, 0f)
    }

    @Test
    fun skipToEndJumpsOnTheNextFrame() {
        val holder = FloatValueHolder(0f)
        // skipToEnd called during frame 3 takes effect on the next frame, which is also the last,
        // so four updates run in all.
        assertEquals(4, runChangingOnFrameThree(holder) { it.skipToEnd() })
        assertEquals(100f, holder.value, 0f)
    }

    @Test
    fun onlyAListHolderHasValues() {
        // The property constant carries no values and counts as a no-op; a holder with one
        // AnimationValue is a no-op when that value's lambda returns true and not when it returns
        // false.
        assertTrue(SpringAnimation.SCALE_X.getValues().isEmpty() && SpringAnimation.SCALE_X.isNoOp)
        val still = object : ValueHolder(listOf(AnimationValue { true }), 1) {
            override fun getValue(target: Any?) = 0f
            override fun setValue(target: Any?, value: Float) {}
        }
        assertTrue(still.isNoOp)
        val moving = object : ValueHolder(listOf(AnimationValue { false }), 1) {
            override fun getValue(target: Any?) = 0f
            override fun setValue(target: Any?, value: Float) {}
        }
        assertFalse(moving.isNoOp)
    }
}
