/*
 * Covers start-up from the application object through the first screens. appStarts checks what
 * TestApp.start() sets up: the shared instance, the recovery folder, the notification channel, and
 * the ad objects. The splash tests idle the looper for ten seconds so the splash's delayed routing
 * runs, then read which activity it started. The guide goes to its pages on a first run; once the
 * guide's button has been pressed, a later splash goes straight to MainActivity.
 */
package net.sollelor.app.ui.activity

import android.app.NotificationManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import net.sollelor.app.TestApp
import net.sollelor.app.global.MainApp
import net.sollelor.app.utils.recoverDirPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private lateinit var app: MainApp

    @Before
    fun setUp() {
        app = TestApp.start()
    }

    @Test
    fun appStarts() {
        // TestApp.start() hands back the same object that MainApp exposes as its static instance.
        assertSame(app, MainApp.instance)
        assertTrue(File(recoverDirPath).isDirectory)
        // The channel must exist for notifications posted under MainApp.channelId to show.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(MainApp.channelId))
        // the main-process part: ads set up, the app-open ad's watcher registered
        assertNotNull(MainApp.appOpenManager)
        assertNotNull(MainApp.lifecycleObserver)
    }

    @Test
    fun splashOpensTheGuideOnAFirstRun() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestApp.idle(10_000)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(GuideNewActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun guideStartPlaysThePagesThenOpensMain() {
        val guide = Robolectric.buildActivity(GuideNewActivity::class.java).setup().get()
        // The next button starts the guide pages; after 400 ms the title shows string dv.
        guide.guideHolder.nextButton.performClick()
        TestApp.idle(400)
        assertEquals(guide.getString(com.photobackup.restore.device.image.contacts.recovery.R.string.dv),
            guide.viewHolder.titleText.text.toString())
        // With no further input the pager moves on by itself to page index 2, then MainActivity is
        // started.
        TestApp.idle(8_000)
        assertEquals(2, guide.viewHolder.viewPager.currentItem)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aSecondStartGoesStraightToMain() {
        // One press of the guide's button is enough for the next splash to skip the guide.
        Robolectric.buildActivity(GuideNewActivity::class.java).setup().get().guideHolder.nextButton.performClick()
        // Cleared so the assertion reads what the splash started, not the guide's own start of
        // MainActivity.
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestApp.idle(10_000)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyLinkOpensTheWebPage() {
        val guide = Robolectric.buildActivity(GuideNewActivity::class.java).setup().get()
        val privacy = guide.findViewById<TextView>(com.photobackup.restore.device.image.contacts.recovery.R.id.tv_privacy)
        // The privacy text holds exactly one ClickableSpan; calling its onClick stands in for a
        // tap on the link.
        val link = (privacy.text as Spanned).getSpans(0, privacy.text.length, ClickableSpan::class.java).single()
        link.onClick(privacy)
        assertEquals(WebActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
