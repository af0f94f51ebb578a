/*
 * Callable that finishes the vault list activity, then passes it to CommonUtils.pushRight.
 */
package app.vault

import app.util.CommonUtils
import net.sollelor.app.ui.activity.vault.VaultListActivity

class FinishActivityAction(val activity: VaultListActivity) : () -> Unit {
    override fun invoke() {

        activity.finish()
        CommonUtils.pushRight(activity)
    }
}
