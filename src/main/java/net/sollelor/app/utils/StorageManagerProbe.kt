/*
 * Reports whether the app holds all-files storage access, as a Boolean lambda.
 */
package net.sollelor.app.utils

import android.os.Environment

object StorageManagerProbe : () -> Boolean {
    override fun invoke(): Boolean {
        return Environment.isExternalStorageManager()
    }
}
