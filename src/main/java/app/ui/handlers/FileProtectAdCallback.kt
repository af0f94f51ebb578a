/*
 * When an ad loads, this resets FileProtectActivity's ad refresh timestamp and records the
 * activity's class name as a page that has shown an ad.
 */
package app.ui.handlers

import app.listener.AdEventListener
import app.ads.AdFootprintTracker
import net.sollelor.app.ui.activity.FileProtectActivity

/**
 * FileProtectActivity 的广告加载回调。
 */
class FileProtectAdCallback(private val activity: FileProtectActivity) : AdEventListener {

    override fun onAdLoaded() {
        activity.adRefreshManager.updateTimestamp()
        val pageName = activity::class.java.name
        AdFootprintTracker.recordPageWithAd(pageName)
    }
}
