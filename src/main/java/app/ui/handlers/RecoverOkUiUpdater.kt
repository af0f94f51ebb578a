/*
 * Switches the activity's bound views to a dimmed, disabled look when invoked as a no-argument
 * function. It reaches every view through activity.binding, so the binding must be set up before
 * invocation.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.photobackup.restore.device.image.contacts.recovery.R
import androidx.core.content.res.ResourcesCompat as ResourcesCompatHelper
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkUiUpdater(val activity: RecoverOkActivity) : () -> Unit {
    override fun invoke() {
        // Disabling controlsLayout does not by itself disable its child views.
        activity.binding.controlsLayout.setEnabled(false)
        activity.binding.detailText.setText(activity.getString(R.string.d))
        activity.binding.detailText.setTextColor(Color.WHITE)
        val tintList: ColorStateList? = AppCompatResources.getColorStateList(activity, R.color.white)
        activity.binding.iconOne.setImageTintList(tintList)
        activity.binding.iconTwo.setImageTintList(AppCompatResources.getColorStateList(activity, R.color.white))
        // Alpha 0.5 applies on top of the white text and tints, halving their opacity.
        activity.binding.detailText.alpha = 0.5f
        activity.binding.iconOne.alpha = 0.5f
        activity.binding.iconTwo.alpha = 0.5f
        activity.binding.controlsLayout.setBackground(
            ResourcesCompatHelper.getDrawable(
                activity.resources,
                R.drawable.aw, null
            )
        )
        activity.binding.subtitleText.setVisibility(View.VISIBLE)
    }
}
