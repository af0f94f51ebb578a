/*
 * Copies a scanned file into a shared folder chosen by its extension: images and videos go to
 * DCIM, audio to Music and anything else to Documents. The copy is named with the current time in
 * milliseconds, an underscore and the original name, so recovering the same file twice gives two
 * copies unless both happen in the same millisecond. recoverFile logs any exception and returns
 * false. It sets entity.recoverPath only once the copy has succeeded.
 */
package net.sollelor.app.utils

import app.helper.MiscUtils
import file.FileCopier
import app.filter.ValueFilter
import app.util.CommonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import net.sollelor.app.db.ScanFileBean
import java.io.File

// =====================================================
//    文件恢复
// =====================================================

fun recoverFile(entity : ScanFileBean) : Boolean {
    try {
        val currTime = TimeUtils.getNowMills()
        val parentPath = getRecoverDirByType(entity.extension)
        // Example: "a.jpg" recovered at time 1234 ms becomes <DCIM path>/1234_a.jpg.
        val recoverPath =  parentPath + "/" + currTime + "_" + entity.fileName
        val srcFile = File(entity.filePath)
        val tarFile = File(recoverPath)
        FileCopier.copyFile(srcFile,tarFile)
        entity.recoverPath = recoverPath
        return true
    } catch (e: Exception) {
        CommonUtils.logException(e)
        return false
    }
}

fun getRecoverDirByType(type: String) : String {
    var fileDir = ""
    when {
        ValueFilter.imageTypes.contains(type) -> {
            fileDir = PathUtils.getExternalDcimPath()
        }
        ValueFilter.videoTypes.contains(type) -> {
            fileDir = PathUtils.getExternalDcimPath()
        }
        ValueFilter.audioTypes.contains(type) -> {
            fileDir = PathUtils.getExternalMusicPath()
        }
        else -> {
            fileDir = PathUtils.getExternalDocumentsPath()
        }
    }
    return fileDir
}

val recoverDirPath: String = PathUtils.getExternalAppDataPath() + MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
val backupDirPath : String = PathUtils.getExternalAppDataPath() + MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
