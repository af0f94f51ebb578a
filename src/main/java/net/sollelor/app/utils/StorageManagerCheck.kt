package net.sollelor.app.utils

import android.os.Environment
import callback.Callback

object StorageManagerCheck : Callback {
    override fun invoke(): Boolean {
        return Environment.isExternalStorageManager()
    }
}
