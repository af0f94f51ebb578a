/*
 * A no-argument callback that closes the archive activity by calling finish.
 */
package app.unzip.task

import net.sollelor.app.ui.unzip.UnZipActivity

class FinishAction(val activity: UnZipActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
