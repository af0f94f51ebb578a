package handlers

import app.unzip.task.UnzipRunnable
import net.sollelor.app.ui.unzip.UnZipActivity

// The app's own posted actions (not the Activity library's); the kind picks
// the action.
class ArchivePageActions(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // the file is no archive that can be read: say so and close the archive page
            7 -> {
                val activity = target as UnZipActivity
                UnzipRunnable().run()
                activity.finish()
            }
        }
    }
}
