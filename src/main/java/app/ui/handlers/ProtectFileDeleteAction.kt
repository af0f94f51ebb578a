package app.ui.handlers

import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.db.ProtectFileBean

class ProtectFileDeleteAction(private val bean: ProtectFileBean) : () -> Unit {

    override fun invoke() {
        ThreadUtils.getSinglePool().submit(androidx.appcompat.widget.CallbackActions(bean, 4))
    }
}
