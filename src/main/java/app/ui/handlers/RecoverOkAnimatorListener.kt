/*
 * Reacts only to the end of the recovery-success animation; the start, cancel and repeat callbacks
 * do nothing. On end, after a short delay, it hides the bottom frame and switches the status bar
 * to light text on the primary color. It then shows the info layout titled with the recovered-file
 * count and loads a banner ad into the thumbnail frame.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import android.animation.Animator
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.photobackup.restore.device.image.contacts.recovery.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adconfig.AdUnitIds as AdConfig
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.ui.activity.RecoverOkActivity

/**
 * 恢复成功动画监听器。
 */
class RecoverOkAnimatorListener(private val activity: RecoverOkActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) { }

    override fun onAnimationEnd(animator: Animator) {
        // 动画结束后展示恢复结果并加载横幅广告
        activity.lifecycleScope.launch {
            // The delayed UI work runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed before it starts.
            delay(100)
            activity.binding.bottomFrame.visibility = View.GONE
            ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init()
            activity.binding.infoLayout.visibility = View.VISIBLE
            activity.binding.titleText.text =
                activity.getString(R.string.h2, activity.recoveredFiles.size)
            // A new banner replaces any earlier bannerAd each time this end callback fires.
            activity.bannerAd = GlobalBannerAd(activity)
            activity.bannerAd?.loadAd(AdConfig.bannerAdId, activity.binding.thumbFrame, null)
        }
    }

    override fun onAnimationCancel(animator: Animator) { }

    override fun onAnimationRepeat(animator: Animator) {}
}
