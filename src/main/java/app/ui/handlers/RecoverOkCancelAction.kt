/*
 * Cancels the animator, then hides closeIcon and shows iconTwo, which reverses the visibility that
 * RecoverOkRevealAction sets.
 */
package app.ui.handlers

import android.animation.ObjectAnimator
import android.view.View
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkCancelAction(
    private val animator: ObjectAnimator,
    private val activity: RecoverOkActivity
) : () -> Unit {

    override fun invoke() {
        animator.cancel()
        val binding = activity.binding
        binding.closeIcon.visibility = View.INVISIBLE
        binding.iconTwo.visibility = View.VISIBLE
    }
}
