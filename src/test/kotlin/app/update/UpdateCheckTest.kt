package app.update

import android.view.View
import app.filedetail.DialogHolder
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.entity.ScanState
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.activity.MainActivity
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

// The main screen's update check (issue 4): Remote Config, then Play Core's in-app update, with the
// store page as the fallback.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpdateCheckTest {
    private lateinit var app: MainApp
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        app = TestApp.start()
        ScanState.setStateByScanId("", ScanState.EScanState.NOT_SCANNED)
        AppUpdateHelper.config = null
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun DialogHolder.shows(text: Int) =
        ArrayList<View>().also { window!!.decorView.findViewsWithText(it, main.getString(text), View.FIND_VIEWS_WITH_TEXT) }.size == 1

    private fun updateDialog(): DialogHolder {
        TestApp.waitFor { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as DialogHolder
    }

    @Test
    fun theMainScreensCheckEndsAtTheHiddenConfigKey() {
        // The fetch succeeds with nothing new; the config's key is hidden (""), its value is
        // empty, so no update is looked for and nothing shows
        TestApp.waitFor(1000) { false }
        assertNull(AppUpdateHelper.config)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(AppUpdateHelper.initialized)
    }

    @Test
    fun withoutAPlayStoreARequiredUpdateOffersTheStorePage() {
        // What UpdateCheckListener does with a newer build for this app (versionCode 1: required)
        val config = AppUpdateHelper.UpdateConfig(1, 23041702, null)
        AppUpdateHelper.config = config
        AppUpdateHelper.checkForUpdate(main, config)

        // Play Core's update info fails (no Play Store): the dialog offers the store page instead
        val dialog = updateDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.shows(R.string.jc) && dialog.shows(R.string.jb) && dialog.shows(R.string.b0))

        // The store link's action, address and package are hidden: it goes out empty, for
        // nothing on a device to open. A required update's dialog stays open.
        dialog.binding.titleView.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(listOf("", app.packageName, ""), listOf(store.action, store.dataString, store.`package`))
        assertTrue(dialog.isShowing)
        assertTrue(AppUpdateHelper.initialized)

        // Asked again, it queries Play Core again behind a loading dialog, which its failure closes;
        // so it does when the config is gone (its JSON failed to parse)
        AppUpdateHelper.config = null
        dialog.binding.titleView.performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading !== dialog)
        TestApp.waitFor { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun anUpdateForAnotherPackageCanBePutOff() {
        AppUpdateHelper.checkForUpdate(main, AppUpdateHelper.UpdateConfig(2, 23041702, "org.example.other"))

        // No Play Core query: the dialog shows at once, with "later"
        val dialog = ShadowDialog.getLatestDialog() as DialogHolder
        assertTrue(dialog.isShowing && dialog.shows(R.string.ei))
        dialog.binding.subtitleView.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }
}
