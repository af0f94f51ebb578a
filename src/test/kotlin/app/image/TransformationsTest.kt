/*
 * Checks the bitmap transformations and their drawable wrapper on a 200x100 bitmap whose left half
 * is red and right half blue, so the region a crop keeps can be told by colour. The centre-crop
 * test goes through a Glide BitmapResource and Glide's own pool. The other tests call the
 * bitmap-level transform with a fresh pool. The drawable test wraps a BitmapDrawable, so the
 * transformation has to take the bitmap out, transform it and wrap the result again.
 */
package app.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import app.bitmap.BitmapPoolImpl
import app.drawable.DrawableResource
import com.bumptech.glide.Glide
import image.TransformContext
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransformationsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    // 200x100, left half red, right half blue
    private fun halves(): Bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 200) for (y in 0 until 100) setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
    }

    @Test
    fun glideCentreCropsToTheAskedSizeKeepingTheMiddle() {
        val pool = Glide.get(context).bitmapPool
        val out = CenterCropTransformation().transform(context, BitmapResource(halves(), pool), 100, 100).get()
        assertEquals(100, out.width)
        assertEquals(100, out.height)
        // scale 1, shifted by -49: the crop's edges come from source columns 49 and 148
        assertEquals(Color.RED, out.getPixel(0, 50))
        assertEquals(Color.BLUE, out.getPixel(99, 50))
    }

    @Test
    fun aBitmapAlreadyAtTheSizeIsKept() {
        val square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // A bitmap already at the asked size comes back as the same object from both
        // transformations, checked by identity, so no copy is drawn.
        assertSame(square, CenterCropTransformation().transform(BitmapPoolImpl(), square, 100, 100))
        assertSame(square, FitCenterTransformation().transform(BitmapPoolImpl(), square, 100, 100))
    }

    @Test
    fun fitCentreScalesInsideTheAskedSize() {
        // Fit-centre scales 200x100 by the smaller ratio, 100/200 = 0.5, giving 100x50, which fits
        // inside the 100x100 box without cropping.
        val out = FitCenterTransformation().transform(BitmapPoolImpl(), halves(), 100, 100)
        assertEquals(100, out.width)
        assertEquals(50, out.height)
    }

    @Test
    fun drawableTransformationWrapsTheTransformedBitmapAgain() {
        val ctx = TransformContext(context)
        val original = DrawableResource(BitmapDrawable(context.resources, halves()))
        // The centre-cropped bitmap comes back inside a BitmapDrawable, so the result is unwrapped
        // to read its size.
        val changed = DrawableTransformation(CenterCropTransformation(), true).transform(ctx, original, 100, 100)
        val bitmap = (changed.get() as BitmapDrawable).bitmap
        assertEquals(100, bitmap.width)
        assertEquals(100, bitmap.height)
        // nothing to change: the original resource comes back
        val same = DrawableResource(BitmapDrawable(context.resources, halves()))
        // The asked 200x100 equals the drawable's own size, so the check is by identity with
        // assertSame rather than by size.
        assertSame(same, DrawableTransformation(CenterCropTransformation(), true).transform(ctx, same, 200, 100))
    }
}
