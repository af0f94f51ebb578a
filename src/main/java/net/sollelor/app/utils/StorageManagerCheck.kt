package net.sollelor.app.utils

import android.os.Environment

object StorageManagerCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return Environment.isExternalStorageManager()
    }
}
