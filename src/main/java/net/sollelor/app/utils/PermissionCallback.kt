/*
 * Adapts a full permission result to a simple granted-or-denied callback, which always hears the
 * outcome before any UI shows; a denial then shows either a dialog offering the app settings or a
 * short toast.
 */
package net.sollelor.app.utils

import app.helper.MiscUtils
import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import app.filedetail.DialogHolder
import app.ui.handlers.ConfirmClickListener
import net.sollelor.app.ui.activity.MainActivity

class PermissionCallback(private val context: Context, private val callback: PermissionUtils.SimpleCallback) : PermissionUtils.FullCallback {

    override fun onGranted(granted: List<String>) {
        callback.onGranted()
    }

    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        callback.onDenied()
        if (deniedForever.isNotEmpty()) {
            val permissions = PermissionConstants.getPermissions(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            // The dialog appears only if every permission in the looked-up group was denied
            // forever; partial permanent denial falls through to the toast.
            if (deniedForever.containsAll(permissions.toList())) {
                val title = context.getString(R.string.r)
                val confirmText = context.getString(R.string.dj)
                val cancelText = context.getString(R.string.bf)
                // Confirm opens the app's system details page, cancel does nothing, and the return
                // keeps the toast from also showing.
                DialogHolder(context, title, "", confirmText, cancelText, ConfirmClickListener { PermissionUtils.launchAppDetailsSettings() }, ConfirmClickListener { }).show()
                return
            }
        }
        Toast.makeText(context, R.string.iy, Toast.LENGTH_SHORT).show()
    }
}
