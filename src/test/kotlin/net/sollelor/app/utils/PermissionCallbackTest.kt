/*
 * Tests PermissionCallback by calling its onDenied directly, then reading the result through
 * Robolectric's dialog and toast shadows and through a counter in the SimpleCallback it wraps. The
 * first list passed is the permissions denied for good and the second is those denied. A non-empty
 * first list must show a DialogHolder, and an empty one must show a toast instead. Both paths must
 * also hand the denial on to the wrapped callback exactly once.
 */
package net.sollelor.app.utils

import app.filedetail.DialogHolder
import com.blankj.utilcode.util.PermissionUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// The storage permission's answer (SDK < 30): denied for good → a dialog that leads to the app's
// settings; denied once → a toast. The group's name is a hidden string, so its list is [""]
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PermissionCallbackTest {

    /**
     * Each test gets a new instance and so a fresh zero, which lets every test expect exactly 1
     * here.
     */
    private var denied = 0
    private lateinit var callback: PermissionCallback

    private lateinit var app: MainApp

    @Before
    fun setUp() {
        // The app is kept so the toast test can look up the expected text in the same resources
        // the callback uses.
        app = TestApp.start()
        // Robolectric's setup() takes the activity through create, start and resume, so it is in
        // the foreground when the callback is handed to it.
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        callback = PermissionCallback(page, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {}
            override fun onDenied() { denied++ }
        })
    }

    @Test
    fun deniedForGoodAsksToOpenTheSettings() {
        // A non-empty first list selects the path that shows the dialog.
        callback.onDenied(listOf(""), listOf(""))

        assertTrue(ShadowDialog.getLatestDialog() is DialogHolder)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, denied)
    }

    @Test
    fun deniedOnceSaysSo() {
        // With nothing denied for good, the toast path is taken, and a null latest dialog shows
        // that no dialog was opened at all.
        callback.onDenied(emptyList(), listOf(""))

        assertEquals(app.getString(R.string.iy), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() == null)
        assertEquals(1, denied)
    }
}
