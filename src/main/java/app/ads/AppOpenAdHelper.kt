/*
 * Synchronized entry points to MainApp.appOpenManager for checking, showing and loading app-open
 * ads; while the manager is null each call does nothing and isAdAvailable returns false.
 */
package app.ads

import app.helper.MiscUtils
import app.listener.AdEventListener
import android.content.Context
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.BaseActivity

object AppOpenAdHelper {
    @Synchronized
    fun isAdAvailable(): Boolean {
        return MainApp.appOpenManager?.shouldShowAd() == true
    }

    @Synchronized
    fun showAd(activity: BaseActivity, listener: AdEventListener) {
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        MainApp.appOpenManager?.showAdIfAvailable(activity, listener)
    }

    @Synchronized
    fun loadAd(context: Context?) {
        // With a context, the load runs in the callback given to AdsInitializer.initialize;
        // without one it is requested directly.
        if (context != null) {
            AdsInitializer.initialize(context) {
                MainApp.appOpenManager?.loadAd()
            }
        } else {
            MainApp.appOpenManager?.loadAd()
        }
    }
}
