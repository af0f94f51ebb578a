/*
 * Drives the photo viewer two ways: through a recycle-bin row's detail dialog, whose resource
 * click goes through openFile, and by starting PhotoActivity directly with a PNG written under
 * TestApp.storage. The first test looks only at the chooser that openFile starts and the
 * ACTION_VIEW intent it wraps, with its jpeg MIME type. The second waits for the ImageView to get
 * a drawable, then checks the name label and the back icon. setUp calls TestApp.start() before any
 * activity is built, so each test begins on a fresh app.
 */
package net.sollelor.app.ui.activity

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.filedetail.FileDetailDialog
import app.helper.MiscUtils
import app.ui.handlers.RecycleBinRestoreAction
import app.ui.handlers.RecycleBinDeleteAction
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.TestApp
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverFixtures.JPEG
import net.sollelor.app.ui.activity.RecoverFixtures.storageFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

// The photo viewer (PhotoActivity) and openFile, which starts it for a picture.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PhotoActivityTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = TestApp.start()
    }

    @Test
    fun aPictureOpenedFromTheRecycleBinGoesToOtherAppsUnderTheHiddenTypeList() {
        // The file holds the JPEG fixture bytes, so it exists on storage with real picture header
        // bytes and a size that the row below repeats.
        val photo = storageFile("DCIM/a.jpg", JPEG)
        // A row shaped like the recycle bin's own, with the written file's path passed last and
        // the fixture's byte count as the size.
        val row = ScanFileBean("/sdcard/DCIM/a.jpg", "a.jpg", JPEG.size.toLong(), "jpg", 1L, photo.path)
        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        // The dialog is built by hand with the recycle bin's restore and delete actions, the pair
        // the page itself wires up, so no table row is needed.
        val dialog = FileDetailDialog(bin, row, RecycleBinRestoreAction(row, bin), RecycleBinDeleteAction(row, bin))
        dialog.show()
        // R.id.resource is the dialog's view that hands the file to openFile.
        dialog.findViewById<View>(R.id.resource).performClick()

        // "jpg" is in no picture list (hidden), so openFile offers the file to other apps
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual view intent in EXTRA_INTENT, and this typed
        // getParcelableExtra overload reads it back as an Intent.
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/jpeg", view.type)
    }

    @Test
    fun showsThePictureAtTheGivenPathAndBackCloses() {
        val photo = File(TestApp.storage, "DCIM/p.png").apply { parentFile!!.mkdirs() }
        // An 8x6 ARGB bitmap compressed to PNG gives the viewer a real, decodable picture to load.
        photo.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // As openFile starts it for a picture: the path under the hidden key
        val intent = Intent(app, PhotoActivity::class.java).putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), photo.path)
        // visible() attaches the window, so the views get laid out and the image load has a view
        // to fill.
        val page = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().visible().get()
        val picture = page.findViewById<ImageView>(R.id.mainPhoto)
        // The picture arrives after setup returns, so waitFor polls until the drawable is set.
        TestApp.waitFor { picture.drawable != null }

        assertNotNull(picture.drawable)
        // The title shows only the last segment of the path that was passed in.
        assertEquals("p.png", page.findViewById<TextView>(R.id.photoName).text.toString())
        page.findViewById<View>(R.id.icBack).performClick()
        // The back icon closes the viewer.
        assertTrue(page.isFinishing)
    }
}
