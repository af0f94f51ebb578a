/*
 * Hides the fragment's secondaryInput layout, stops the Lottie animation in primaryInput, and has
 * the hosting VaultListActivity hide the fragment; the host must be of that type.
 */
package app.vault

import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import net.sollelor.app.ui.activity.vault.VaultListActivity

class VaultOpenAction(val fragment: VaultFragment) : () -> Unit {
    override fun invoke() {

        (fragment.binding.secondaryInput as RelativeLayout).visibility = View.GONE
        (fragment.binding.primaryInput as LottieAnimationView).cancelAnimation()
        (fragment.activity as VaultListActivity).hideFragment(fragment)
    }
}
