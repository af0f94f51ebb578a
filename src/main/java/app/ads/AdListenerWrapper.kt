/*
 * Wraps an AdEventListener for an AdHost, hiding the host activity's loading indicator on load,
 * dismissal and failure before forwarding to the delegate. Failures are also sent to EventLogger,
 * while impression and click events are swallowed and onAdPreloaded does nothing. On load it tries
 * to show the host's rewarded ad, giving one BooleanRef to both the content callback and the
 * reward listener.
 */
package app.ads

import app.helper.MiscUtils
import app.listener.AdEventListener
import app.rewarded.RewardedAdHolder
import kotlin.jvm.internal.Ref
import net.sollelor.app.utils.EventLogger
import reward.RewardFlagListener

class AdListenerWrapper(
    private val owner: AdHost,
    private val delegate: AdEventListener
) : AdEventListener {
    override fun onAdShown() { delegate.onAdShown() }
    override fun onAdImpression() {}
    override fun onAdClicked() {}

    override fun onAdCompleted() {
        delegate.onAdCompleted()
    }

    override fun onAdDismissed() {
        owner.activity.hideLoading()
        delegate.onAdDismissed()
    }

    override fun onAdFailed(error: String) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        owner.activity.hideLoading()
        val eventLabel = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        // The error text is passed to EventLogger as the last argument before the delegate is
        // told.
        EventLogger.sendEvent(
            1004L,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            eventLabel,
            error
        )
        delegate.onAdFailed(error)
    }

    /**
     * After forwarding the event, shows the rewarded ad only if the holder is a RewardedAdHolder
     * with an ad loaded; any other holder, or an exception, reports onAdDismissed so the delegate
     * is not left waiting. A null holder triggers neither.
     */
    override fun onAdLoaded() {
        owner.activity.hideLoading()
        delegate.onAdLoaded()
        owner.let { a->
            synchronized(a) {
                val flag = Ref.BooleanRef()
                a.rewardedAdHolder?.let { holder ->
                    try {
                        if (holder is RewardedAdHolder) {
                            if (holder.isAdLoaded()) {
                                holder.setContentCallback(
                                    RewardedAdCallback(
                                        holder,
                                        flag,
                                        delegate
                                    )
                                )
                                // Both the content callback and the reward listener are attached
                                // before showAd, and they share the same flag.
                                holder.rewardListener =
                                    RewardFlagListener(flag)
                                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                                holder.showAd(a.activity)
                            } else delegate.onAdDismissed()

                        } else delegate.onAdDismissed()
                    } catch (e: Exception) {
                        delegate.onAdDismissed()
                    }
                }
            }
        }
    }

    override fun onAdPreloaded() {
    }
}
