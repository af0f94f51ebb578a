/*
 * Restores a file from the recycle bin. It logs an event, then, in the page's lifecycle scope,
 * shows the loading view and header and runs recoverFile on the IO dispatcher. Only when
 * recoverFile succeeds are the database row and the stored copy removed. It then shows a failure
 * toast, or a success toast naming the recover directory, hides the loading UI and logs the
 * outcome. Any exception except cancellation also hides the UI and logs a failure event.
 */
package app.ui.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import app.util.logException
import app.helper.MiscUtils.Companion.xorToString
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import helper.CommonHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.EventConstants.buildKey
import net.sollelor.app.utils.getCategoryName
import net.sollelor.app.utils.getRecoverDirByType
import net.sollelor.app.utils.recoverFile
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RecycleBinRestoreAction(val bean: ScanFileBean, val activity: RecycleBinActivity) : () -> Unit {
    override fun invoke() {
        EventLogger.logSkipEvent(xorToString(byteArrayOf(), byteArrayOf()), xorToString(byteArrayOf(), byteArrayOf()) + getCategoryName(bean.extension))
        activity.lifecycleScope.launch {
            try {
                var deleteSucceeded = false
                // The new bean's path is the recycle-bin copy at recoverPath, so recoverFile works
                // from that copy. The original bean, which still matches its database row, is the
                // one deleted below.
                val copiedBean = ScanFileBean(bean.recoverPath, bean.fileName, bean.fileSize, bean.extension)
                activity.binding.loadingView.start()
                activity.binding.headerLayout.setVisibility(View.VISIBLE)
                withContext(Dispatchers.IO) {
                    val result = recoverFile(copiedBean)
                    // deleteSucceeded holds recoverFile's result and is set before the deletes
                    // run, so it is true only when the restore itself succeeded.
                    deleteSucceeded = result
                    if (result) {
                        synchronized(activity) {
                            CommonHelpers.scanFileDao.delete(bean)
                            FileUtils.delete(bean.recoverPath)
                        }
                    }
                }
                if (!deleteSucceeded) {
                    ToastUtils.showLong(R.string.i0)
                } else {
                    // If the page closes during this 1.5 s pause, its scope is cancelled and delay
                    // throws CancellationException. The catch below rethrows that, so the toast
                    // and the events are skipped.
                    delay(1500L)
                    ToastUtils.showLong(activity.getString(R.string.i1, getRecoverDirByType(copiedBean.extension)))
                    activity.dialog?.dismiss()
                }
                activity.binding.loadingView.stop()
                activity.binding.headerLayout.setVisibility(View.GONE)
                EventLogger.logSkipEvent(
                    xorToString(byteArrayOf(), byteArrayOf()),
                    buildKey(if (deleteSucceeded) xorToString(byteArrayOf(), byteArrayOf()) else xorToString(byteArrayOf(), byteArrayOf()), bean.extension)
                )
            } catch (e: Exception) {
                // a page closed during the pause is no failed restore
                if (e is CancellationException) throw e
                logException(e)
                activity.binding.loadingView.stop()
                activity.binding.headerLayout.setVisibility(View.GONE)
                EventLogger.logSkipEvent(
                    xorToString(byteArrayOf(), byteArrayOf()),
                    buildKey(xorToString(byteArrayOf(), byteArrayOf()), bean.extension)
                )
            }
        }
    }
}
