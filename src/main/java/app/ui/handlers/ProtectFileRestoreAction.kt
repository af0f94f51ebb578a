/*
 * Starts restoring a protected file from the file-protect page. It logs a start event tagged with
 * the file's category name, then launches restoreProtectedFile in the page's lifecycle scope. If
 * that launch throws, the exception is logged along with a second event keyed by the file's
 * extension.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import app.util.CommonUtils
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.EventConstants
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.getCategoryName
import kotlinx.coroutines.launch

class ProtectFileRestoreAction(val bean: ProtectFileBean, val activity: FileProtectActivity) : () -> Unit {
    override fun invoke() {
        val analytics = EventLogger.analytics
        val eventKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val eventValue = MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + getCategoryName(bean.extension)
        EventLogger.logStartEvent(eventKey, eventValue)

        try {
            FileProtectActivity.DEFAULT_VALUE
            // launch returns at once, so this catch sees only errors in starting the coroutine;
            // exceptions thrown inside restoreProtectedFile do not reach it.
            activity.lifecycleScope.launch {
                restoreProtectedFile(bean, activity)
            }
        } catch (error: Exception) {
            CommonUtils.logException(error)
            EventLogger.analytics
            EventLogger.logStartEvent(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                EventConstants.buildKey(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                    bean.extension
                )
            )
        }
    }
}
