/*
 * Opens SettingActivity fresh in setUp and clicks its entries by view id through click(). That
 * helper idles the looper briefly and returns the next activity the page started, or null when
 * none was started. The privacy and terms entries are checked through their "url" and "title"
 * extras, and the privacy intent is also fed to a real WebActivity. The share test unwraps the
 * chooser's inner intent. The rating test checks the dialog's initial state and then leaves
 * through the toolbar's up button.
 */
package net.sollelor.app.ui.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.filedetail.RateDialog
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

// Settings, opened as the main screen's settings icon opens it: each entry starts
// what it names
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingActivityTest {

    private lateinit var page: SettingActivity

    @Before
    fun setUp() {
        TestApp.start()
        page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    private fun click(id: Int): Intent? {
        page.findViewById<View>(id).performClick()
        TestApp.idle(100)
        // Returns null when the click only shows a dialog, as the rating entry does, so callers
        // that expect a start add !!.
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun privacyAndTermsOpenTheirWebPages() {
        val privacy = click(R.id.btn_privacyPolicy)!!
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertEquals(page.getString(R.string.hm), privacy.getStringExtra("url"))
        assertEquals(page.getString(R.string.hl), privacy.getStringExtra("title"))
        // Building WebActivity from the same intent shows that it applies the extras: the toolbar
        // title and the URL handed to its WebView.
        val web = Robolectric.buildActivity(WebActivity::class.java, privacy).setup().get()
        assertEquals(page.getString(R.string.hl), web.findViewById<Toolbar>(R.id.toolbar).title)
        // The WebView shadow records the last URL passed to it, so no page is actually fetched.
        assertEquals(page.getString(R.string.hm), shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        val terms = click(R.id.btn_termsOfService)!!
        assertEquals(WebActivity::class.java.name, terms.component!!.className)
        assertEquals(page.getString(R.string.t), terms.getStringExtra("url"))
        assertEquals(page.getString(R.string.s), terms.getStringExtra("title"))
    }

    @Test
    fun feedbackOpensTheFeedbackPage() {
        assertEquals(FeedbackActivity::class.java.name, click(R.id.btn_mailUs)!!.component!!.className)
    }

    // The shared intent's action, type and extra keys are hidden strings (""): the chooser opens
    // on an intent that no app takes; its one extra ("") holds the last text put, the app's link
    @Test
    fun shareOpensTheChooserWithTheAppsLink() {
        val chooser = click(R.id.btn_share)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(page.getString(R.string.j7), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The untyped getParcelableExtra is deprecated on newer SDKs, and the suppression keeps
        // the build quiet.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("", shared.action)
        // The expected text is string j4 formatted with the app's name, followed directly by the
        // package name.
        val text = page.getString(R.string.j4, page.getString(R.string.app_name)) + page.packageName
        assertEquals(text, shared.getStringExtra(""))
    }

    @Test
    fun rateShowsTheStarsAndBackLeaves() {
        click(R.id.btn_ratingUs)
        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        assertTrue(dialog.isShowing)
        // No star is set before the user taps one.
        assertEquals(0, dialog.binding.contentGroup.getStarCount())

        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        assertTrue(page.isFinishing)
    }
}
