/*
 * Shows progress by making the fragment's secondaryInput layout visible and starting the Lottie
 * animation in primaryInput.
 */
package app.vault

import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView

class ShowProgressAction(private val fragment: VaultFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding.secondaryInput as RelativeLayout)
            .visibility = View.VISIBLE
        (fragment.binding.primaryInput as LottieAnimationView)
            .playAnimation()
    }
}
