/*
 * Sets activity.password before launching parseZip, because parseZip passes it to listEntries. The
 * launch uses lifecycleScope, so it is cancelled when the activity is destroyed.
 */
package app.unzip.task

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.sollelor.app.ui.unzip.UnZipActivity

class OnPathSelected(val activity: UnZipActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.password = path
        activity.lifecycleScope.launch { activity.parseZip() }
    }
}
