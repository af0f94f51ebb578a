package app.filelist

import android.view.View
import net.sollelor.app.db.ProtectFileBean

class ProtectFileClickListener(
    val callback: ProtectFileAdapter,
    val bean: ProtectFileBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Ignore clicks within one second of the last accepted click
        if (now - com.vungle.warren.utility.try__2.else__4 < 1000) {
            return
        }
        com.vungle.warren.utility.try__2.else__4 = now
        callback.listener.invoke(bean)
    }
}
