/*
 * Starts VaultMainActivity through ActivityUtils rather than from the given activity, which is
 * used only for the following CommonUtils.pushLeft call.
 */
package app.ui.handlers

import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity

class MainToVaultAction(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        ActivityUtils.startActivity(VaultMainActivity::class.java)
        CommonUtils.pushLeft(activity)
    }
}
