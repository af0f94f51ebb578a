/*
 * Hides the view pager inside the progress icon once an animation ends by setting it to GONE, so
 * it no longer takes layout space; start, repeat and cancel callbacks do nothing.
 */
package net.sollelor.app.ui.activity

import android.animation.Animator
import android.view.View

class HideAnimatorListener(private val activity: ScanFileActivity): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.progressIcon.viewPager.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
