/*
 * Handler callback that reloads the banner into its container, but only while the banner is active
 * and unpaused and its activity is alive.
 */
package app.ads

import android.os.Handler
import android.os.Message
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ad.GlobalBannerAd

   class BannerRefreshCallback(private val banner: GlobalBannerAd) : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            if (banner.active && ActivityUtils.isActivityAlive(banner.activity) && !banner.paused) {
                banner.loadAd(banner.adUnitId, banner.container)
            }
            // Returning true marks the message as handled, including when the reload was skipped.
            return true
        }
    }
