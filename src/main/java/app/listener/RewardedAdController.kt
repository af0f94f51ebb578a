package app.listener

import android.app.Activity

// A loaded rewarded ad, as the ad code drives it.
interface RewardedAdController {
    // Shows the ad over the activity; false when there is no activity or no ad
    fun showAd(activity: Activity?): Boolean

    fun isAdLoaded(): Boolean

    // Forgets the ad once it was shown or failed
    fun clear()
}
