package app.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import net.sollelor.app.global.MainApp

object AdsInitializer {
// Runs the callback at once when the ads SDK is already initialized.
@JvmStatic
fun initialize(context: Context, callback: (() -> Unit)?) {
    when {
        MainApp.instance?.adsInitialized == true -> {
            if (callback != null) {
                callback()
            }
        }
        else -> {
            MobileAds.initialize(context, AdInitListener(context, callback))
        }
    }
}
}
