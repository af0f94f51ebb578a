/*
 * Stores the received string in activity.password, then submits TaskActions(activity, 11) to the
 * shared cached thread pool so it runs off the caller's thread.
 */
package app.unzip.task

import handlers.TaskActions
import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.ui.unzip.UnZipActivity

class BackgroundLoader(val activity: UnZipActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.password = path
        ThreadUtils.getCachedPool().submit(TaskActions(activity, 11))
    }
}
