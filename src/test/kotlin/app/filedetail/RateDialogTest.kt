/*
 * Opens the rate dialog from SettingActivity's rating button and drives its star boxes and its
 * submit and close buttons. Each test then checks the latest toast, whether the dialog still
 * shows, the rated flag in SPUtils and any activity started. TestApp.start runs before the page is
 * built. TestApp.idle runs for 100 ms after each submit, before anything is checked.
 */
package app.filedetail

import android.widget.CheckBox
import com.blankj.utilcode.util.SPUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.latestToastText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

// The rate dialog's submit (OnClickDispatcher 10), the dialog opened from the settings page
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RateDialogTest {

    private lateinit var page: SettingActivity
    private lateinit var dialog: RateDialog

    @Before
    fun setUp() {
        TestApp.start()
        page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        page.findViewById<android.view.View>(R.id.btn_ratingUs).performClick()
        // The click shows the dialog, which Robolectric records as the latest one; the cast fails
        // if some other dialog was shown.
        dialog = ShadowDialog.getLatestDialog() as RateDialog
    }

    private fun pressAndSubmit(star: Int) {
        // Stars are numbered 1 to 5 and map onto the box ids in order, so star 3 picks
        // ratingStar3.
        val box = dialog.findViewById<CheckBox>(listOf(R.id.ratingStar1, R.id.ratingStar2, R.id.ratingStar3,
            R.id.ratingStar4, R.id.ratingStar5)[star - 1])
        box.isPressed = true
        box.performClick()
        box.isPressed = false
        dialog.binding.submitView.performClick()
        TestApp.idle(100)
    }

    @Test
    fun noStarIsRefusedAndTheDialogStays() {
        dialog.binding.submitView.performClick()
        TestApp.idle(100)

        assertEquals(page.getString(R.string.hk), latestToastText())
        assertTrue(dialog.isShowing)
        assertFalse(SPUtils.getInstance().contains(""))
    }

    @Test
    fun fewerThanFiveStarsThankAndMarkTheAppRated() {
        pressAndSubmit(3)

        assertEquals(page.getString(R.string.j5), latestToastText())
        assertFalse(dialog.isShowing)
        assertTrue(SPUtils.getInstance().getBoolean(""))
        // A rating under five starts no activity, unlike five stars.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    // The store link's action and scheme are hidden strings: it goes out as Intent("", package),
    // which no store takes on a device; the app is marked rated all the same
    @Test
    fun fiveStarsGoForTheStoreLinkAndMarkTheAppRated() {
        pressAndSubmit(5)

        assertFalse(dialog.isShowing)
        val link = shadowOf(page).nextStartedActivity
        assertEquals("", link.action)
        assertEquals(page.packageName, link.dataString)
        assertTrue(SPUtils.getInstance().getBoolean(""))
        // The five-star path shows no toast.
        assertNull(latestToastText())
    }

    @Test
    fun closeDismisses() {
        dialog.binding.closeView.performClick()
        assertFalse(dialog.isShowing)
    }
}
