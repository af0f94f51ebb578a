package app.vault

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import helper.CommonHelpers
import net.sollelor.app.TestApp
import java.io.File

// Shared by the vault's tests: clicks past the app's one-second
// click guard, a list laid out, a file on the device.

// A user's tap: the app ignores a tap that comes within a second of the last (CommonHelpers.lastClickTime)
fun tap(view: View) {
    CommonHelpers.lastClickTime = Long.MIN_VALUE / 2
    view.performClick()
}

// Ticks the checkbox as a finger does (the app's listeners act only while it is pressed)
fun press(box: View) {
    box.isPressed = true
    box.performClick()
    box.isPressed = false
}

// Lays the list out so that its rows exist
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return (0 until childCount).map { getChildAt(it) }
}

fun deviceFile(path: String, text: String) =
    File(TestApp.storage, path).apply { parentFile!!.mkdirs(); writeText(text) }
