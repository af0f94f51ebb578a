/*
 * Checks the image decoding pieces in a Robolectric run with native graphics, so real PNG and JPEG
 * bytes are encoded and decoded. A shared helper encodes a 40x20 green bitmap, and the tests feed
 * it to the byte-buffer decoder and, as JPEG, to the EXIF orientation parser. Other tests draw
 * drawables into pooled bitmaps through the converter and resolve an app resource URI through the
 * loader. Each test builds its own pools and options, so no state carries from one test to the
 * next.
 */
package app.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import app.bitmap.BitmapPoolImpl
import app.drawable.ResourceDrawableDecoder
import app.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.request.target.Target
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DecodersTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Encodes a fresh 40x20 ARGB_8888 bitmap filled green at quality 100; the 2:1 shape lets the
     * size checks tell width from height.
     */
    private fun encoded(format: Bitmap.CompressFormat): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            .compress(format, 100, it)
    }.toByteArray()

    @Test
    fun decodersGiveBitmapsCoveringTheAskedSize() {
        val png = encoded(Bitmap.CompressFormat.PNG)
        // Asked for 10x10, the 40x20 source comes back as 20x10: both sides are at least the asked
        // size, so the result covers the target rather than fitting inside it.
        val scaled = ByteBufferBitmapDecoder().decode(ByteBuffer.wrap(png), 10, 10, Options()).get() as Bitmap
        assertEquals(20, scaled.width)
        assertEquals(10, scaled.height)
        // Target.SIZE_ORIGINAL as the width keeps the source's 40 pixels, even though a height of
        // 10 is asked.
        val original = ByteBufferBitmapDecoder().decode(ByteBuffer.wrap(png), Target.SIZE_ORIGINAL, 10, Options()).get() as Bitmap
        assertEquals(40, original.width)
    }

    @Test
    fun converterDrawsADrawableAtTheAskedSize() {
        // A ColorDrawable has no size of its own, so the bitmap takes the asked 30x20, and the
        // centre pixel at (15, 10) shows the fill colour.
        val resource = DrawableToBitmapConverter.toBitmap(BitmapPoolImpl(), ColorDrawable(Color.RED), 30, 20)
        val bitmap = resource.get() as Bitmap
        assertEquals(30, bitmap.width)
        assertEquals(20, bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(15, 10))
    }

    @Test
    fun converterGivesNoBitmapForAnUnknownSizeOrAnAnimation() {
        // A width of Int.MIN_VALUE counts as an unknown size here, and an animated drawable is
        // refused too; both give null rather than a resource.
        assertNull(DrawableToBitmapConverter.toBitmap(BitmapPoolImpl(), ColorDrawable(Color.RED), Int.MIN_VALUE, 20))
        assertNull(DrawableToBitmapConverter.toBitmap(BitmapPoolImpl(), AnimatedVectorDrawable(), 30, 20))
    }

    @Test
    fun resourceUriLoadsAsABitmap() {
        // The android.resource URI names the package, the resource type and the entry; the loader
        // resolves it through the resource decoder and draws the drawable into a pooled bitmap.
        val uri = Uri.parse("android.resource://${context.packageName}/drawable/abc_btn_check_to_on_mtrl_000")
        val loader = UriDrawableLoader(ResourceDrawableDecoder(context), BitmapPoolImpl())
        val bitmap = loader.decode(uri, 10, 10, Options()).get() as Bitmap
        assertEquals(true, bitmap.width > 0)
        // An entry name with no matching resource gives null instead of throwing.
        assertNull(loader.decode(Uri.parse("android.resource://${context.packageName}/drawable/none"), 10, 10, Options()))
    }

    /**
     * ExifInterface saves attributes into a file, so the JPEG goes through a temp file. The
     * orientation tag is set only when a value is given, then the bytes are read back and the file
     * deleted.
     */
    private fun jpegWithOrientation(value: String?): ByteArray {
        val file = File.createTempFile("exif", ".jpg").apply { writeBytes(encoded(Bitmap.CompressFormat.JPEG)) }
        if (value != null) ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, value); saveAttributes() }
        return file.readBytes().also { file.delete() }
    }

    @Test
    fun orientationParserReadsTheExifOrientation() {
        val parser = OrientationHeaderParser()
        // Tag 6 is read back as 6 from a stream; with no tag written the parser reports 1, the
        // EXIF normal orientation. A tag of 0, outside the EXIF range 1 to 8, read from a
        // ByteBuffer gives -1.
        assertEquals(6, parser.getOrientation(jpegWithOrientation("6").inputStream(), LruArrayPool()))
        assertEquals(1, parser.getOrientation(jpegWithOrientation(null).inputStream(), LruArrayPool()))
        assertEquals(-1, parser.getOrientation(ByteBuffer.wrap(jpegWithOrientation("0")), LruArrayPool()))
    }
}
