/*
 * Handles a dialog button press by dismissing the dialog and starting an activity from an intent
 * whose data URI ends with this app's package name. It then schedules an ActivityRelaunchTask,
 * built with StorageManagerProbe and the listener, on an IO thread. If starting the first intent
 * throws, a second intent with FLAG_ACTIVITY_NEW_TASK is started instead, and the same task is
 * still scheduled.
 */
package app.ui.handlers

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.helper.MiscUtils
import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.utils.ActivityRelaunchTask
import net.sollelor.app.utils.StorageManagerProbe
import net.sollelor.app.utils.updateLastAdTime

class OpenSettingsClickListener(
    val context: MainActivity,
    val listener: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        di?.dismiss()
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        try {

            val intent = Intent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            val uri = Uri.parse("${MiscUtils.xorToString(byteArrayOf(), byteArrayOf())}${context.packageName}")
            intent.data = uri
            context.startActivity(intent)
            // updateLastAdTime runs only on this path, and the fallback path in the catch block
            // skips it.
            updateLastAdTime()
            ThreadUtils.executeByIo(ActivityRelaunchTask(StorageManagerProbe, listener))
        } catch (e: Throwable) {
            val intent = Intent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            ThreadUtils.executeByIo(ActivityRelaunchTask(StorageManagerProbe, listener))
        }
    }
}
