/*
 * A no-argument function over an activity, ad unit id and completion callback. Invoking it shows
 * the activity's loading state. It then passes AdsInitializer a RewardedLoadAction, built with an
 * ActivityAdListener wrapped around the callback.
 */
package app.ads

import net.sollelor.app.ui.BaseActivity

internal class LoadAdAction(
    private val authActivity: BaseActivity,
    private val adUnitId: String,
    placement: String,
    private val callback: () -> Unit,
) : () -> Unit {
    /**
     * Initializes the ads SDK if needed, then starts loading the ad.
     */
    override fun invoke() {
        val adHost = AdHost(authActivity)
        val listener = ActivityAdListener(authActivity, callback)
        synchronized(adHost) {
            adHost.activity.showLoading()
            AdsInitializer.initialize(adHost.activity, RewardedLoadAction(adHost, adUnitId, listener))
        }
    }
}
