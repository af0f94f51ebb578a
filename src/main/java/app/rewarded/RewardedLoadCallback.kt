/*
 * Handles the outcome of loading a rewarded ad: a loaded ad is logged and kept in the holder
 * before the config's callback hears of it, and a failure passes only its error message on.
 */
package app.rewarded

import app.helper.MiscUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import net.sollelor.app.AdLoadLogger

class RewardedLoadCallback(
    private val config: RewardedAdConfig,
    private val listener: RewardedAdHolder
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        AdLoadLogger.log(config.adUnitId, ad)
        listener.apply {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            rewardedAd = ad
        }
        config.callback.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        config.callback.onAdFailed(error.message)
    }
}
