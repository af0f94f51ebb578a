package net.sollelor.app.ui.activity

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class HideAnimatorListener(private val activity: ScanFileActivity): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        (activity.binding.progressIcon.viewPager as ConstraintLayout).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
