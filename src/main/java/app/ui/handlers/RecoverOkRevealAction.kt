/*
 * Hides iconTwo, fills detailText from string jg formatted with one argument, and shows closeIcon.
 * The animator is started last, after the views are in place.
 */
package app.ui.handlers

import android.animation.ObjectAnimator
import android.view.View
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkRevealAction(
    private val animator: ObjectAnimator,
    private val activity: RecoverOkActivity
) : () -> Unit {

    override fun invoke() {
        val binding = activity.binding
        binding.iconTwo.visibility = View.INVISIBLE
        val text = activity.getString(R.string.jg, "")
        binding.detailText.text = text
        binding.closeIcon.visibility = View.VISIBLE
        animator.start()
    }
}
