package net.sollelor.app.ui.activity

import android.content.Intent
import android.os.Build
import android.widget.EditText
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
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

// Feedback, as the settings page opens it: at least 30 characters, sent by mail
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedbackActivityTest {

    private lateinit var page: FeedbackActivity

    @Before
    fun setUp() {
        TestApp.start()
        page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    }

    private fun send(text: String) {
        (page.binding.contentView as EditText).setText(text)
        page.binding.frameLayout.performClick()
        TestApp.idle(100)
    }

    @Test
    fun tooShortFeedbackIsRefused() {
        send("x".repeat(29))

        assertEquals(String.format(page.getString(R.string.i7), 30), latestToastText())
        assertNull(shadowOf(page).nextStartedActivity)
        assertFalse(page.isFinishing)
    }

    // The mail intent's action, address, subject and extra keys are hidden strings (""): the
    // chooser opens on an intent that no mail app takes; its one extra ("") holds the last value
    // put, the text with the device's model and SDK level
    @Test
    fun feedbackIsHandedToTheMailChooser() {
        val text = "The scan found my photos only."
        send(text)

        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("", mail.action)
        assertEquals(text + Build.MODEL + Build.VERSION.SDK_INT, mail.getStringExtra(""))
        assertTrue(page.isFinishing)
    }
}
