package net.sollelor.app

import android.content.Context
import com.blankj.utilcode.util.LogUtils

// Notes each ad that loads, with the ad unit it came from, for the app's version.
object AdLoadLogger {
    private var versionCode = 0

    @JvmStatic
    fun init(context: Context, versionCode: Int) {
        this.versionCode = versionCode
    }

    @JvmStatic
    fun log(adUnitId: String?, ad: Any) {
        LogUtils.d("ad loaded", versionCode, adUnitId, ad.javaClass.simpleName)
    }
}
