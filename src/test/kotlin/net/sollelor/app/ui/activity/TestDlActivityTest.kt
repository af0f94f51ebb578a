/*
 * Fills every field of TestDlActivity's form, clicks the save button, and then reads the stored
 * JSON back from SPUtils. The JSON is parsed into a VersionInfo and compared, field by field
 * through assertEquals, with what was typed; the ticked checkbox is expected to show up as 1 in
 * the first field.
 */
package net.sollelor.app.ui.activity

import android.widget.CheckBox
import android.widget.EditText
import app.update.config.VersionInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

// The update prompt's test page: what is typed is saved as a VersionInfo (under a hidden key, "")
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TestDlActivityTest {

    @Before
    fun setUp() {
        TestApp.start()
    }

    @Test
    fun theFormIsSavedAsAVersionInfo() {
        val page = Robolectric.buildActivity(TestDlActivity::class.java).setup().get()
        page.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        page.findViewById<EditText>(R.id.title).setText("New version")
        page.findViewById<EditText>(R.id.text).setText("market://details")
        page.findViewById<EditText>(R.id.message).setText("Faster scans")
        page.findViewById<android.view.View>(R.id.savePeiZhi).performClick()

        // assertEquals relies on VersionInfo's equals, so the parsed object must match in every
        // field that equals compares.
        assertEquals(VersionInfo(1, "New version", "market://details", "Faster scans"),
            GsonUtils.fromJson(SPUtils.getInstance().getString(""), VersionInfo::class.java))
    }
}
