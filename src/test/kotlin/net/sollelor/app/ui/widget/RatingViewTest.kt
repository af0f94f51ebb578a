/*
 * Tests RatingView on a SettingActivity context. press marks a star as pressed, clicks it, clears
 * the pressed flag and returns the five checkboxes as a pattern such as "**---". Each step
 * therefore checks both the boxes and getStarCount. The sequence moves the rating up, down and to
 * both ends, and presses the same star twice.
 */
package net.sollelor.app.ui.widget

import android.widget.CheckBox
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

// The rating stars (R.layout.db): pressing star k checks stars 1..k, unchecks the rest and
// makes the rating k; a star changed by the code, not pressed, changes nothing
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RatingViewTest {

    private lateinit var view: RatingView
    /**
     * Star k is ids[k - 1].
     */
    private val ids = listOf(R.id.ratingStar1, R.id.ratingStar2, R.id.ratingStar3, R.id.ratingStar4, R.id.ratingStar5)

    @Before
    fun setUp() {
        TestApp.start()
        view = RatingView(Robolectric.buildActivity(SettingActivity::class.java).setup().get())
    }

    private fun star(k: Int) = view.findViewById<CheckBox>(ids[k - 1])

    private fun press(k: Int): String {
        star(k).isPressed = true
        star(k).performClick()
        // Clearing the pressed flag means a later change to this star by the code is not taken as
        // a press.
        star(k).isPressed = false
        // Builds the pattern from star 1 to 5: "*" for checked, "-" for unchecked.
        return (1..5).joinToString("") { if (star(it).isChecked) "*" else "-" }
    }

    @Test
    fun aPressedStarChecksTheStarsUpToItAndSetsTheRating() {
        assertEquals("*----", press(1)); assertEquals(1, view.getStarCount())
        assertEquals("*****", press(5)); assertEquals(5, view.getStarCount())
        assertEquals("**---", press(2)); assertEquals(2, view.getStarCount())
        assertEquals("****-", press(4)); assertEquals(4, view.getStarCount())
        assertEquals("***--", press(3)); assertEquals(3, view.getStarCount())
        assertEquals("*----", press(1)); assertEquals(1, view.getStarCount())
        assertEquals("***--", press(3)); assertEquals(3, view.getStarCount())
        assertEquals("****-", press(4)); assertEquals(4, view.getStarCount())
        assertEquals("**---", press(2)); assertEquals(2, view.getStarCount())
        assertEquals("*****", press(5)); assertEquals(5, view.getStarCount())
        assertEquals("****-", press(4)); assertEquals(4, view.getStarCount())
        assertEquals("*****", press(5)); assertEquals(5, view.getStarCount())
        // Pressing star 5 when the rating is already 5 keeps all five checked rather than toggling
        // star 5 off.
        assertEquals("*****", press(5)); assertEquals(5, view.getStarCount())
    }

    @Test
    fun aStarSetByTheCodeLeavesTheRating() {
        // Checking star 4 without a press leaves star 3 unchecked and the rating at
        // INITIAL_RATING.
        star(4).isChecked = true

        assertEquals(RatingView.INITIAL_RATING, view.getStarCount())
        assertEquals(false, star(3).isChecked)
    }
}
