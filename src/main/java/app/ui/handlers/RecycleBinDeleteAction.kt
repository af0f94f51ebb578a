package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import app.helper.MiscUtils
import com.vungle.warren.utility.try__2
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
                synchronized(activity) {
                    try__2.goto__3.delete(bean)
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
