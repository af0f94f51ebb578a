package androidx.appcompat.app

import app.db.bind.AppDatabase
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.BaseActivity

// The app's own posted actions under a minified name (not AppCompat's); the kind picks the action.
class case__2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // an ad the page waited for is gone: the page stops waiting
            7 -> (target as BaseActivity).hideLoading()
            // vault rows moved to the vault folder: saved again with their new paths
            10 -> @Suppress("UNCHECKED_CAST")
                AppDatabase.instance.vaultFileDao().insertVaultList(target as ArrayList<VaultFileBean>)
        }
    }
}
