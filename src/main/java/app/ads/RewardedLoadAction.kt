/*
 * Starts loading a rewarded ad for the AdHost's activity and installs a fresh RewardedAdHolder on
 * the host. Load results reach the caller's listener through AdListenerWrapper.
 */
package app.ads

import app.listener.AdEventListener
import app.rewarded.RewardedAdConfig
import app.rewarded.RewardedAdHolder
import app.rewarded.RewardedLoadCallback
import app.util.CommonUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedLoadAction(
    private val adHost: AdHost,
    private val placementId: String,
    listener: AdEventListener
) : () -> Unit {

    private val onLoaded: AdEventListener = listener

    override fun invoke() {
        val activity = adHost.activity
        val callback = AdListenerWrapper(adHost, onLoaded)
        val config = RewardedAdConfig(activity, placementId, callback)
        val controller = RewardedAdHolder()

        // A synchronous exception from load is logged, reported to the wrapped listener as a
        // failure, and leaves the holder without an ad.
        try {
            RewardedAd.load(
                config.context,
                config.adUnitId,
                AdRequest.Builder().build(),
                RewardedLoadCallback(config, controller)
            )
        } catch (e: Exception) {
            CommonUtils.logException(e)
            config.callback.onAdFailed("")
            controller.rewardedAd = null
        }

        // The holder is installed whether or not load threw.
        adHost.rewardedAdHolder = controller
    }
}
