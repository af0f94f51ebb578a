package app.ui.handlers

import app.filedetail.RateDialog
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.runBlocking
import net.sollelor.app.TestApp
import net.sollelor.app.ui.activity.SettingActivity
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

// The rating prompt after a scan or recovery: goCheckRating → RatePromptTask → the rate dialog
// on the top activity, its time recorded
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RatingCheckTest {

    @Before
    fun setUp() {
        TestApp.start()
        Robolectric.buildActivity(SettingActivity::class.java).setup()
    }

    // "Rated" (Boolean) and the prompt's time (Long) are kept under one hidden key (""): the
    // prompt shows and records its time, and the next check fails reading that time as "rated"
    // (RatingCheckCoroutine.kt:11)
    @Test
    fun thePromptShowsOnceAndRecordsItsTime() {
        val before = System.currentTimeMillis()
        runBlocking { goCheckRating() }

        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        assertTrue(dialog.isShowing)
        val time = SPUtils.getInstance().getLong("")
        assertTrue(time >= before && time <= System.currentTimeMillis())

        dialog.dismiss()
        assertThrows(ClassCastException::class.java) { runBlocking { goCheckRating() } }
    }

    @Test
    fun noPromptOnceRated() {
        SPUtils.getInstance().put("", true)
        runBlocking { goCheckRating() }
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }
}
