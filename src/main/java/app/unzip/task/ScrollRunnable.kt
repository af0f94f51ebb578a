/*
 * Scrolls chipScroll horizontally to minus the given width, so a width of 240 gives scrollTo(-240,
 * 0).
 */
package app.unzip.task

import net.sollelor.app.ui.unzip.UnZipActivity

class ScrollRunnable(val activity: UnZipActivity, val width: Int) : Runnable {
    override fun run() {
        val d = -1 * width
        activity.binding.chipScroll.scrollTo(d, 0)
    }
}
