/*
 * Restores a file from the file-protect store and updates the protect page. It starts the spinner,
 * shows the divider and runs recoverFile on the IO dispatcher. On success it deletes the protect
 * row and the protected copy. It then shows a failure toast, or a success toast after 1.5 s naming
 * the recover directory, stops the spinner and logs the outcome. ProtectFileRestoreAction launches
 * it in the page's lifecycle scope.
 */
package app.ui.handlers

import app.helper.MiscUtils
import android.view.View
import app.db.bind.AppDatabase
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import com.victor.loading.rotate.RotateLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.EventConstants.buildKey
import net.sollelor.app.utils.getRecoverDirByType
import net.sollelor.app.utils.recoverFile

suspend fun restoreProtectedFile(bean:ProtectFileBean,activity: FileProtectActivity){
    // The path is protectPath, so recoverFile reads the protected copy. The extension is also what
    // the success toast uses to look up its directory.
    val scanFileBean=ScanFileBean(bean.protectPath,bean.fileName,bean.fileSize,bean.extension)
    
    (activity.binding.badgeView as RotateLoading).start()
    activity.binding.dividerView.visibility = View.VISIBLE
    
    var restoreStatus=false
    
    withContext(Dispatchers.IO){
        restoreStatus=recoverFile(scanFileBean)
        
        // Once the file is restored, the protected copy is no longer needed
        if (restoreStatus) {
            AppDatabase.instance.protectFileDao().delete(bean)
            FileUtils.delete(bean.protectPath)
        }
    }
    
    if (!restoreStatus) {
        ToastUtils.showLong(R.string.i0)
    } else {
        delay(1500)
        val displayPath=getRecoverDirByType(scanFileBean.extension)
        ToastUtils.showLong(activity.getString(R.string.i1, displayPath) )
        
        EventLogger.logStartEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        activity.dialog?.dismiss()
    }
    
    (activity.binding.badgeView as RotateLoading).stop()
    activity.binding.dividerView.visibility = View.GONE
    
    EventLogger.logStartEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), buildKey(if (restoreStatus) MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) else MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),bean.extension))
}
