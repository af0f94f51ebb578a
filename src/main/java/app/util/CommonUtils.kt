/*
 * Formatting, logging and activity-transition helpers, each also reachable as a static method on
 * the CommonUtils object.
 */
package app.util

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import net.sollelor.globallib.R
import java.text.SimpleDateFormat
import java.util.Locale

fun formatNumber(size: Long): String {

    // Sizes of zero or less return an empty string at once. Other sizes fall into bands below
    // 1000, 1000000 and 1000000000 and above, and are divided by that band's unit before
    // formatting. For example, 2500000 lands in the third band and is formatted as 2.5; exactly
    // 1000 goes to the second band as 1.0.
    return if (size <= 0) ""
    else if (size < 1000) {
        java.lang.String.format(Locale.ENGLISH, "", size.toDouble()) + ""
    } else if (size < 1000000) {
        java.lang.String.format(
            Locale.ENGLISH,
            "",
            size.toDouble() / 1000
        ) + ""
    } else if (size < 1000000000) {
        java.lang.String.format(
            Locale.ENGLISH,
            "",
            size.toDouble() / 1000000
        ) + ""
    } else {
        java.lang.String.format(
            Locale.ENGLISH,
            "",
            size.toDouble() / 1000000000
        ) + ""
    }
}

fun logException(e: Exception) {
    LogUtils.eTag("", e)
}

/**
 * Effect of page turning to the left.
 */
fun Activity.pushLeft() {
    overridePendingTransition(R.transition.activity_push_left_in, R.transition.activity_push_left_out)
}

/**
 * Effect of page turning to the right.
 */
fun Activity.pushRight() {
    overridePendingTransition(R.transition.activity_push_right_in, R.transition.activity_push_right_out)
}
fun formatYearMonth(time:Long): String {
    // Uses the device's default locale and zone. The "M" pattern gives the month number without a
    // leading zero, so the third month prints as 3, not 03.
    return TimeUtils.millis2String(time, SimpleDateFormat("yyyy-M", Locale.getDefault()))
}

// The functions above as the callers reach them: CommonUtils.pushLeft(activity), ...
object CommonUtils {
    @JvmStatic
    fun formatNumber(size: Long): String = app.util.formatNumber(size)

    @JvmStatic
    fun logException(e: Exception) = app.util.logException(e)

    @JvmStatic
    fun pushLeft(activity: Activity) = activity.pushLeft()

    @JvmStatic
    fun pushRight(activity: Activity) = activity.pushRight()

    @JvmStatic
    fun formatYearMonth(time: Long): String = app.util.formatYearMonth(time)
}
