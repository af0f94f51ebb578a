/*
 * Reports the end of a rewarded ad to an AdEventListener, and clears the controller on dismissal
 * or on a show failure.
 */
package app.ads

import app.listener.AdEventListener
import app.listener.RewardedAdController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref

class RewardedAdCallback(
    private val host: RewardedAdController,
    private val rewardGranted: Ref.BooleanRef,
    private val listener: AdEventListener
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        host.clear()
        // The shared flag is read only at dismissal: if set, onRewarded then onAdShown fire,
        // otherwise onAdCompleted.
        if (rewardGranted.element) {
            listener.onRewarded()
            listener.onAdShown()
        } else {
            listener.onAdCompleted()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        host.clear()
        listener.onAdDismissed()
    }

    override fun onAdShowedFullScreenContent() {
        listener.onAdImpression()
    }
}
