/*
 * Deletes a recycle-bin entry for good. In the page's lifecycle scope it switches to the IO
 * dispatcher, removes the bean's database row and the file at its recoverPath, and then logs an
 * event tagged with the file's category name.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import app.helper.MiscUtils
import helper.CommonHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.getCategoryName

class RecycleBinDeleteAction(
    private val bean: ScanFileBean,
    private val activity: RecycleBinActivity
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Locking on the activity keeps this row-and-file delete from interleaving with
                // RecycleBinRestoreAction, which takes the same lock around the same two steps.
                synchronized(activity) {
                    CommonHelpers.scanFileDao.delete(bean)
                    FileUtils.delete(bean.recoverPath)
                }
                EventLogger.logSkipEvent(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + getCategoryName(bean.extension)
                )
            }
        }
    }
}
