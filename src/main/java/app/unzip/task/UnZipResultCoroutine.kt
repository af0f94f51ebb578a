/*
 * Ends an extraction by turning every file under the activity's output directory into ScanFileBean
 * records, caching them, storing them in the database and moving on to RecoverOkActivity. The
 * steps run in order: collect, cache, insert on the IO dispatcher, then start the next screen and
 * close this one. UnZipResultCoroutine wraps this sequence as a suspend lambda.
 */
package app.unzip.task

import android.content.Intent
import app.helper.MiscUtils
import app.scan.ScanFileCache
import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import helper.CommonHelpers
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import kotlinx.coroutines.withContext

suspend fun UnZipActivity.finishWithResult() {
    val files = ArrayList<ScanFileBean>()
    val extractDir = FileUtils.listFilesInDir(outputDir)
    UnZipActivity.collectFiles(extractDir, files)
    LogUtils.iTag(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + files.size)
    ScanFileCache.replaceItems(files)
    // The insert suspends until it is done, so the next screen starts only after the rows are
    // written.
    withContext(Dispatchers.IO) {
        CommonHelpers.scanFileDao.insertAll(files)
    }
    val intent = Intent(this, RecoverOkActivity::class.java)
    intent.putExtra(
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
        if (selectedFiles.size == 1) MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        else MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    )
    intent.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), true)
    ActivityUtils.startActivity(intent)
    CommonUtils.pushLeft(this)
    // Finishes only after the new activity has been started.
    finish()
}

// The coroutine the archive page starts once the extraction is done. The second argument is the
// completion a compiled suspend lambda is built with; launch hands its own, so it is not kept.
class UnZipResultCoroutine(
    private val activity: UnZipActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.finishWithResult()
}
