package net.sollelor.app.utils

import android.os.Environment
import callback.Callback

object StorageManagerProbe : Callback {
    override fun invoke(): Boolean {
        return Environment.isExternalStorageManager()
    }
}
