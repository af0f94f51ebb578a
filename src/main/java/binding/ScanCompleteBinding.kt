package binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

// The app's own binding of the scan page's scan-complete overlay (R.id.scanCompleteView in
// R.layout.m; not Play Core's): the number of files found (foundCount), the
// number scanned (scannedCount) and the button that closes the overlay (closeButton).
class ScanCompleteBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val foundCount: TextView,
    @JvmField val scannedCount: TextView,
    @JvmField val icon: ImageView,
    @JvmField val content: LinearLayout,
    @JvmField val label: TextView,
    @JvmField val closeButton: AppCompatButton
) {
    // the overlay's root under the name the handlers read it by
    val viewPager: ConstraintLayout get() = root
}
