package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.filedetail.ProtectPeriodDialog
import app.ui.handlers.ProtectFileRefreshAction
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.activity.FileProtectActivity

// The protected files page's toolbar menu: its one item sets the protection period, and the
// page's period line follows the saved value.
class OnMenuClickListener(private val activity: FileProtectActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.protectedPeriod) return false
        ProtectPeriodDialog(activity, ProtectFileRefreshAction(activity)).show()
        return true
    }
}
