/*
 * Holds what one ad load needs: the ad unit id, the view group the ad goes into, the calling
 * context and an optional event callback.
 */
package app.ads.nativead

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ads.BannerAdListener
import app.listener.AdEventListener

class AdLoadRequest(
    context: AppCompatActivity,
    val adUnitId: String,
    val container: ViewGroup,
    callback: BannerAdListener?,
) {


    val callback: AdEventListener?
    val context: Context

    init {
        this.context = context
        this.callback = callback
    }
}
