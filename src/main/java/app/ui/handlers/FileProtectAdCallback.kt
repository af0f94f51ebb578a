package app.ui.handlers

import com.google.android.play.core.appupdate.try__2
import app.ads.AdFootprintTracker
import net.sollelor.app.ui.activity.FileProtectActivity

/**
 * FileProtectActivity 的广告加载回调。
 */
class FileProtectAdCallback(private val activity: FileProtectActivity) : try__2() {

    override fun onAdLoaded() {
        activity.protectPresenter.updateTimestamp()
        val pageName = activity::class.java.name
        AdFootprintTracker.recordPageWithAd(pageName)
    }
}
