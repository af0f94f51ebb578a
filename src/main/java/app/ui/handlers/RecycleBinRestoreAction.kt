package app.ui.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import app.util.logException
import app.helper.MiscUtils.Companion.xorToString
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.EventConstants.buildKey
import net.sollelor.app.utils.getCategoryName
import net.sollelor.app.utils.getRecoverDirByType
import net.sollelor.app.utils.recoverFile

class RecycleBinRestoreAction(val bean: ScanFileBean, val activity: RecycleBinActivity) : () -> Unit {
    override fun invoke() {
        EventLogger.logSkipEvent(xorToString(byteArrayOf(), byteArrayOf()), xorToString(byteArrayOf(), byteArrayOf()) + getCategoryName(bean.extension))
        try__2.import__3(activity.lifecycleScope) {
            try {
                var deleteSucceeded = false
                val copiedBean = ScanFileBean(bean.recoverPath, bean.fileName, bean.fileSize, bean.extension)
                activity.binding.loadingView.start()
                activity.binding.headerLayout.setVisibility(View.VISIBLE)
                try__2.package__3(Dispatchers.IO) {
                    val result = recoverFile(copiedBean)
                    deleteSucceeded = result
                    if (result) {
                        synchronized(activity) {
                            try__2.goto__3.delete(bean)
                            FileUtils.delete(bean.recoverPath)
                        }
                    }
                }
                if (!deleteSucceeded) {
                    ToastUtils.showLong(R.string.i0)
                } else {
                    try__2.class__3(1500L)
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
