package net.sollelor.app.ui.activity

import android.os.Bundle
import app.ads.AppOpenAdHelper
import app.listener.AdEventListener
import net.sollelor.app.ui.BaseActivity

// Shows the app-open ad when the app comes back to the front (FRLifecycleObserver), and closes
// when the ad is gone or could not show.
class OpenAdActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppOpenAdHelper.showAd(this, object : AdEventListener {
            override fun onAdDismissed() = finish()

            override fun onAdFailedToShow() = finish()

            override fun onEvent(event: String?) = finish()
        })
    }
}
