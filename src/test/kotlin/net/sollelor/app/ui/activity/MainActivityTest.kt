package net.sollelor.app.ui.activity

import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import app.ads.NativeAdHolderLoadedListener
import app.filedetail.ExitDialog
import app.filedetail.DialogHolder
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.entity.ScanState
import net.sollelor.app.entity.ScanState.EScanState
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

// The main screen: its scan-state labels, the storage-access gate in front of each card,
// the exit dialog and the protection notification's way in. The update check is in
// app.update.UpdateCheckTest.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    private lateinit var app: MainApp

    private val labels = intArrayOf(R.id.tvPhotoState, R.id.tvVideoState, R.id.tvAudioState, R.id.tvDocState, R.id.tvZipState)

    @Before
    fun setUp() {
        app = TestApp.start()
    }

    // The main screen after a scan stored this state, as the splash or the guide starts it
    private fun launch(state: EScanState = EScanState.NOT_SCANNED, intent: Intent? = null): MainActivity {
        ScanState.setStateByScanId("", state)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.label(id: Int): TextView = findViewById(id)

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun allFilesAccess(mode: Int) =
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    private fun View.viewsWithText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun freshStartStopsAtTheHiddenStateDefault() {
        // No state stored: the label's default state name is hidden (""), and valueOf("") throws
        val error = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(MainActivity::class.java).setup()
        }
        assertTrue(error.stackTrace.any { it.className == MainActivity::class.java.name && it.methodName == "updateScanLabel" })

        // A finished scan stores its counts under the same hidden key after its state
        // (CreateScanAction): the state name is gone, and the screen stops the same way
        ScanState.setStateByScanId("", EScanState.SCAN_COMPLETED)
        ScanState.setFilesCountByScanId(3, "", "")
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(MainActivity::class.java).setup()
        }
    }

    @Test
    fun labelsFollowTheStoredScanState() {
        launch(EScanState.NOT_SCANNED).let { main ->
            labels.forEach { assertEquals(main.getString(R.string.iu), main.label(it).text.toString()) }
        }
        launch(EScanState.SCAN_STARTED).let { main ->
            assertEquals(main.getString(R.string.iu), main.label(R.id.tvPhotoState).text.toString())
        }
        launch(EScanState.SCAN_STOPPED).let { main ->
            labels.forEach {
                val label = main.label(it)
                assertEquals(main.getString(R.string.iv), label.text.toString())
                assertEquals(main.getColor(R.color.gnt_red), label.currentTextColor)
                assertEquals(Typeface.BOLD, label.typeface.style and Typeface.BOLD)
            }
        }
        // Completed without counts: the time since the scan. The time shares the state's hidden
        // key, so it reads as 0 and the label counts the days since 1970.
        launch(EScanState.SCAN_COMPLETED).let { main ->
            val days = System.currentTimeMillis() / 1000 / 86400
            val ago = "$days${main.getString(R.string.ca)} ${main.getString(R.string.aq)}"
            val label = main.label(R.id.tvZipState)
            assertEquals(String.format(main.getString(R.string.id), ago), label.text.toString())
            assertEquals(main.getColor(R.color.outline), label.currentTextColor)
        }
    }

    @Test
    fun labelsRefreshASecondAfterTheScreenShowsAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).also {
            ScanState.setStateByScanId("", EScanState.NOT_SCANNED)
        }.setup()
        val main = controller.get()
        controller.pause().stop()
        ScanState.setStateByScanId("", EScanState.SCAN_STOPPED)
        controller.restart().start().resume()
        TestApp.idle(900)
        assertEquals(main.getString(R.string.iu), main.label(R.id.tvPhotoState).text.toString())
        TestApp.idle(200)
        assertEquals(main.getString(R.string.iv), main.label(R.id.tvPhotoState).text.toString())
    }

    @Test
    fun eachCardOpensItsScreenWithAllFilesAccess() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        val main = launch()
        val cards = listOf(
            R.id.scanPhoto to ScanFileActivity::class.java,
            R.id.scanVideo to ScanFileActivity::class.java,
            R.id.scanAudio to ScanFileActivity::class.java,
            R.id.scanDocuments to ScanFileActivity::class.java,
            R.id.scanZip to ScanFileActivity::class.java,
            R.id.clSearch to SearchByNameActivity::class.java,
            R.id.btnRecent to RecentFileActivity::class.java,
            R.id.fileVault to VaultMainActivity::class.java,
            R.id.btnRecycleBin to RecycleBinActivity::class.java,
            R.id.iv_settings to SettingActivity::class.java,
        )
        for ((card, screen) in cards) {
            main.click(card)
            assertEquals(main.resources.getResourceEntryName(card), screen.name, nextStarted())
        }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun withoutAllFilesAccessACardAsksFirst() {
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        val main = launch()

        main.click(R.id.scanPhoto)
        val ask = ShadowDialog.getLatestDialog() as DialogHolder
        assertTrue(ask.isShowing)
        assertEquals(1, ask.window!!.decorView.viewsWithText(main.getString(R.string.i4)).size)
        assertNull(nextStarted())

        // Cancel closes it and opens nothing
        ask.binding.subtitleView.performClick()
        assertFalse(ask.isShowing)
        assertNull(nextStarted())

        // The recycle bin and the settings need no storage access
        main.click(R.id.btnRecycleBin)
        assertEquals(RecycleBinActivity::class.java.name, nextStarted())
        main.click(R.id.iv_settings)
        assertEquals(SettingActivity::class.java.name, nextStarted())
    }

    @Test
    fun allowOnTheAskStopsAtTheHiddenSettingsAction() {
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        val main = launch()
        main.click(R.id.scanVideo)
        val ask = ShadowDialog.getLatestDialog() as DialogHolder

        // As on a device, an intent that nothing handles fails: the settings page's action is
        // hidden (""), and so is the fallback's, which is outside the try
        shadowOf(app).checkActivities(true)
        val error = assertThrows(ActivityNotFoundException::class.java) { ask.binding.titleView.performClick() }
        assertTrue(error.stackTrace.any { it.className == "app.ui.handlers.OpenSettingsClickListener" })
    }

    @Test
    fun onceAccessIsGivenInSettingsTheCardOpensItsScreen() {
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        val main = launch()
        main.click(R.id.scanDocuments)
        (ShadowDialog.getLatestDialog() as DialogHolder).binding.titleView.performClick()
        assertEquals("", shadowOf(app).nextStartedActivity.action)

        // The poll (every 500 ms for a minute) sees the access, brings the main screen back to
        // the top, then runs the card's action
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        val started = mutableListOf<Intent>()
        TestApp.waitFor(5000) {
            shadowOf(app).nextStartedActivity?.let { started.add(0, it) }
            started.size == 2
        }
        assertEquals(MainActivity::class.java.name, started[0].component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, started[0].flags)
        assertEquals(ScanFileActivity::class.java.name, started[1].component?.className)
        assertFalse(main.isFinishing)
    }

    @Test
    fun belowAndroid11TheHiddenPermissionGroupOpensTheCardWithoutAsking() {
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        val main = launch()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            // The group is hidden (""): blankj asks for [""], which no manifest declares, so it
            // asks the user nothing and reports the request granted
            main.click(R.id.scanAudio)
            assertEquals(ScanFileActivity::class.java.name, nextStarted())
            assertNull(shadowOf(main).lastRequestedPermission)
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun backAndTheQuitIconFinishWhenNoExitAdLoaded() {
        // The exit ad's load reports no fill (offline), so there is no dialog to show
        val controller = Robolectric.buildActivity(MainActivity::class.java)
            .also { ScanState.setStateByScanId("", EScanState.NOT_SCANNED) }.setup()
        val main = controller.get()
        TestApp.idle(100)
        assertFalse(main.dialog!!.nativeAdHolder!!.loading)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        controller.pause().stop().destroy()

        val other = launch()
        other.click(R.id.iv_quit)
        assertTrue(other.isFinishing)
    }

    private class LoadedAd : NativeAd() {
        override fun getHeadline() = "Exit ad"
        override fun getBody(): String? = null
        override fun getCallToAction(): String? = null
        override fun getIcon(): Image? = null
        override fun getMediaContent(): MediaContent? = null
        override fun destroy() {}
    }

    @Test
    fun backShowsTheExitDialogWhenItsAdLoaded() {
        val main = launch()
        val holder = main.dialog!!.nativeAdHolder!!
        // What the ad loader hands the holder's listener on a fill
        NativeAdHolderLoadedListener(holder, null).onNativeAdLoaded(LoadedAd())

        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(exit.isShowing)
        assertFalse(main.isFinishing)
        val root = exit.window!!.decorView
        assertEquals("Exit ad", root.findViewById<TextView>(com.sollelor.app.admobad.R.id.ad_headline).text.toString())

        fun button(text: Int) = root.viewsWithText(main.getString(text)).single()
        // Stay closes the dialog and keeps the screen
        button(R.string.bf).performClick()
        assertFalse(exit.isShowing)
        assertFalse(main.isFinishing)
        // Quit leaves
        main.onBackPressed()
        assertTrue(exit.isShowing)
        button(R.string.n).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun thePageBannersNoFillHidesItsPlace() {
        val main = launch()
        val banner = main.findViewById<View>(R.id.bannerAdContainer)
        TestApp.waitFor { banner.visibility == View.GONE }
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun theProtectionNotificationsExtraOpensTheProtectedFiles() {
        // The notification's extra key is hidden (""); the service sets it under the same name
        val open = Intent(app, MainActivity::class.java).putExtra("", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, open)
            .also { ScanState.setStateByScanId("", EScanState.NOT_SCANNED) }.setup()
        assertEquals(FileProtectActivity::class.java.name, nextStarted())

        controller.newIntent(Intent(app, MainActivity::class.java))
        assertNull(nextStarted())
        controller.newIntent(open)
        assertEquals(FileProtectActivity::class.java.name, nextStarted())
    }
}
