/*
 * Sends addSuppressed to Throwable.addSuppressed on KitKat or later, or when the SDK level is
 * unknown, and otherwise to ThrowableCompat.
 */
package compat.throwable

import android.os.Build
import compat.platform.ThrowableCompat

open class SuppressionCompat : ThrowableCompat() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = AndroidVersion.sdkInt
        // an unknown SDK version is treated as a full JVM
        if (sdkInt == null || sdkInt >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object AndroidVersion {
        /**
         * Read by reflection so a missing Build class gives null; a non-Int or non-positive value
         * also becomes null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (ignore: Throwable) {
            null
        }.takeIf { it?.run { if (this > 0) true else null } ?: false }
    }
}
