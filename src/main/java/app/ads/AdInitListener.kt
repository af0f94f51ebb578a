/*
 * Runs when the ads SDK finishes initializing. It sets the app-wide adsInitialized flag, then
 * calls the optional callback, except when the context is an Activity that is no longer alive.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import net.sollelor.app.global.MainApp

class AdInitListener(
    private val context: Context,
    private val callback: (() -> Unit)?
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(ins: InitializationStatus) {
        // The flag is set before the liveness check. A later AdsInitializer call therefore skips
        // initialization even if this callback was dropped.
        MainApp.instance?.adsInitialized = true
        when (context) {
            is Activity -> {
                if (ActivityUtils.isActivityAlive(context)) {
                    if (callback != null) {
                        callback()
                    }
                }
            }
            else -> {
                if (callback != null) {
                    callback()
                }
            }
        }
    }
}
