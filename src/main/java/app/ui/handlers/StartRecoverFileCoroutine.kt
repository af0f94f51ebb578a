/*
 * Copies recovered files into the backup directory, then finishes the recovery flow. Unless the
 * recycle bin is hidden, each bean in recoveredFiles is copied on the IO dispatcher and stamped
 * with its recover path and time. Beans that copied without error are inserted in one batch. Then,
 * on the caller's context, it marks the ad as shown and logs the activity's extra text. It opens
 * the success page only if recoverDone is set.
 */
package app.ui.handlers

import app.helper.MiscUtils
import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import helper.CommonHelpers
import file.FileCopier
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverOkActivity
import app.util.CommonUtils
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.backupDirPath

/**
 * 执行文件恢复拷贝协程。
 */
suspend fun startRecoverFile(activity: RecoverOkActivity) {
    if (!activity.recycleBinHidden) {
        withContext(Dispatchers.IO) {
            val successList = ArrayList<ScanFileBean>()
            // Any exception for one file is logged and only excludes that bean, so the loop
            // continues with the rest.
            for (bean in activity.recoveredFiles) {
                var isSuccess = true
                try {
                    // Taken before the copy, so recoverTime marks when this file's recovery
                    // started.
                    val now = TimeUtils.getNowMills()
                    val srcFile = File(bean.filePath)
                    val realExt = FileCopier.detectFileType(srcFile)
                    val destPath: String
                    // 无类型或类型与检测结果不符时补上检测到的扩展名
                    if (TextUtils.isEmpty(realExt) ||
                        (bean.scanType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) &&
                         FileCopier.detectFileType(srcFile) != bean.detectType)
                    ) {
                        // Prefers detectType and falls back to the current extension, e.g.
                        // fileName photo with detectType jpg becomes photo.jpg.
                        val ext = if (!TextUtils.isEmpty(bean.detectType))
                            bean.detectType else bean.extension
                        // The bean is changed in place, so the objects held in recoveredFiles
                        // carry the new name and extension.
                        bean.extension = ext
                        bean.fileName = "${bean.fileName}.$ext"
                        destPath = "$backupDirPath/${bean.fileName}"
                    } else {
                        destPath = backupDirPath + "/" + bean.fileName
                    }
                    FileCopier.copyFile(srcFile, File(destPath))
                    bean.recoverPath = destPath
                    bean.recoverTime = now
                } catch (e: Exception) {
                    CommonUtils.logException(e)
                    isSuccess = false
                }
                if (isSuccess) {
                    successList.add(bean)
                }
            }
            // Skips the database call entirely when no file was copied.
            if (successList.isNotEmpty()) {
                CommonHelpers.scanFileDao.insertAll(successList)
            }
        }
    }
    activity.isAdShown = true
    EventLogger.logDetailEvent(
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
        activity.extraText
    )
    if (activity.recoverDone) {
        RecoverOkActivity.showOkPage(activity)
    }
}
