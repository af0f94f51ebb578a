/*
 * Wraps a layout, inflated from the given resource id, that shows a Lottie loading animation while
 * a native ad loads. It also keeps the frame the layout belongs in and a slot for the ad.
 */
package app.ads.nativead

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.nativead.NativeAd

class LottieAdPlaceholder {

    val rootView: View
    val container: ViewGroup
    var nativeAd: NativeAd? = null

    constructor(
        activity: AppCompatActivity,
        container: FrameLayout,
        layoutResource: Int
    ) {
        this.container = container

        rootView = LayoutInflater.from(activity).inflate(
            layoutResource,
            null
        )
    }


    /**
     * Stops the animation and collapses the loader only while it is still visible, so a repeat
     * call does nothing.
     */
    fun `hideLottieLoader`() {
        val lottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.lottie_view)
        if (lottieAnimationView.visibility == View.VISIBLE) {
            lottieAnimationView.visibility = View.GONE
            lottieAnimationView.cancelAnimation()
        }
    }

}
