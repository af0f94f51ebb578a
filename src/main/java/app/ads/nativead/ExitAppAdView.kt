/*
 * Inflates the exit-app native ad layout without a parent, and keeps slots for the loaded native
 * ad and for the container it will go in.
 */
package app.ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.nativead.NativeAd

class ExitAppAdView(
    context: Context
) {

    val adView: View = LayoutInflater.from(context).inflate(
        R.layout.exit_app_native_adview,
        null
    )
    var nativeAd: NativeAd? = null
    var container: ViewGroup? = null
}
