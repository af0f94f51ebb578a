package app.ui.handlers

import android.animation.Animator
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkAnimatorListener2(val activity: RecoverOkActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        activity.recoverDone = true
        val activity = activity
        if (activity.isAdShown) RecoverOkActivity.showOkPage(activity)
    }
}
