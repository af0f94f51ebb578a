/*
 * Bundles the context, ad unit id and callback for a rewarded ad, keeping the activity as a plain
 * Context and the wrapper as an AdEventListener.
 */
package app.rewarded

import android.content.Context
import app.ads.AdListenerWrapper
import app.helper.MiscUtils
import app.listener.AdEventListener
import net.sollelor.app.ui.BaseActivity

class RewardedAdConfig(
    context: BaseActivity,
    adUnitId: String,
    callback: AdListenerWrapper
) {
    init {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }
    val context: Context = context
    val adUnitId: String = adUnitId
    val callback: AdEventListener = callback

}
