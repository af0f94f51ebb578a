/*
 * Holds one rewarded ad and an optional reward listener and shows them through
 * RewardedAdController; clear only drops the ad reference.
 */
package app.rewarded

import android.app.Activity
import app.ads.RewardedAdCallback
import app.helper.MiscUtils
import app.listener.RewardedAdController
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdHolder : RewardedAdController {
    var rewardedAd: RewardedAd? = null
    var rewardListener: OnUserEarnedRewardListener? = null


    /**
     * Does nothing while no ad is loaded, so call it after rewardedAd is assigned.
     */
    fun setContentCallback(callback: RewardedAdCallback) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        rewardedAd?.apply {
            fullScreenContentCallback = callback
        }
    }

    override fun showAd(activity: Activity?) : Boolean {
        activity?.also {
            rewardListener?.let { listener ->
                rewardedAd?.show(it, listener)
            } ?: run {
                // Without a reward listener the ad is still shown, with an empty reward handler.
                rewardedAd?.show(it) { }
            }
        }
        // True exactly when show was attempted, meaning both an activity and an ad were present.
        return (activity != null) && (rewardedAd != null)
    }

    override fun isAdLoaded(): Boolean  = rewardedAd != null

    override fun clear() {
        rewardedAd = null
    }


}
