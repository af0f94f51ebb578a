package common

import android.app.Activity

// A page's native ad as the ad code drives it: bound into its views, shown, destroyed.
abstract class BaseAd {
    // Binds the loaded ad into the ad views and puts them in the page's container
    abstract fun reset()

    // Whether the ad views are in the page's container and visible
    abstract fun isAnimating(): Boolean

    abstract fun show(activity: Activity?): Boolean

    abstract fun destroy()

    abstract fun isAdLoaded(): Boolean
}
