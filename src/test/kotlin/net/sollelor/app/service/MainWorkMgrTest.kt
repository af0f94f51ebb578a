package net.sollelor.app.service

import android.os.FileObserver
import androidx.work.WorkManager
import app.protect.FileEventHandler
import app.protect.ProtectFixtures
import net.sollelor.app.TestApp
import net.sollelor.app.global.MainApp
import net.sollelor.app.utils.hasStoragePermission
import net.sollelor.app.utils.recoverDirPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

// Background protection as the start sets it going (MainApp: MainWorkMgr.enableWorkers once
// storage permission is held): the service watches storage, keeps a stream on each file that is
// opened and, when that file is deleted, copies it into the recover folder.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainWorkMgrTest {
    private var service: ServiceController<FileProtectService>? = null

    private lateinit var app: MainApp

    @Before
    fun setUp() {
        app = TestApp.start()
    }

    @After
    fun tearDown() {
        service?.destroy()
        ProtectFixtures.closeStreams()
    }

    private fun kept(name: String) = File(recoverDirPath).listFiles { f -> f.name.endsWith("_$name") }.orEmpty()

    @Test
    fun withPermissionAFileOpenedThenDeletedIsKept() {
        val dcim = File(TestApp.storage, "DCIM").apply { mkdirs() }
        val photo = File(dcim, "a.jpg").apply { writeText("photo") }
        val other = File(dcim, "b.jpg").apply { writeText("other") }
        ProtectFixtures.grantStorage(app)
        assertTrue(hasStoragePermission())

        MainWorkMgr.enableWorkers(app)
        // the system starts the service the app asked for
        val started = shadowOf(app).nextStartedService
        service = Robolectric.buildService(FileProtectService::class.java, started).create()
        assertNotNull(shadowOf(service!!.get()).lastForegroundNotification)
        val clean = WorkManager.getInstance(app).getWorkInfosForUniqueWork("protected_files_clean").get()
        assertEquals(1, clean.size)

        // The host's watcher reports creates and deletes only: the open is fed as the system
        // reports it; the delete comes from the watcher the service started
        val handler = FileProtectService::class.java.getDeclaredField("handler")
            .apply { isAccessible = true }.get(service!!.get()) as FileEventHandler
        handler.onEvent(FileObserver.OPEN, dcim.path, "a.jpg")
        assertTrue(photo.delete())
        TestApp.waitFor { kept("a.jpg").isNotEmpty() && !FileProtectService.isStreamOpen(photo.path) }

        assertEquals("photo", kept("a.jpg").single().readText())
        assertFalse(FileProtectService.isStreamOpen(photo.path))
        // a file that was never opened has no stream to be kept from
        assertFalse(FileProtectService.isStreamOpen(other.path))
    }
}
