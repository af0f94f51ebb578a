/*
 * Submits CallbackActions, built from the bean and code 4, to ThreadUtils' single-thread pool, so
 * the work runs off the caller's thread.
 */
package app.ui.handlers

import handlers.CallbackActions
import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.db.ProtectFileBean

class ProtectFileDeleteAction(private val bean: ProtectFileBean) : () -> Unit {

    override fun invoke() {
        ThreadUtils.getSinglePool().submit(CallbackActions(bean, 4))
    }
}
