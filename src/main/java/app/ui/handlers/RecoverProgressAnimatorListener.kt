/*
 * Links the recover page's progress animation to its ad. Each repeat of the animation marks the
 * recovery done, and shows the OK page if the page's ad has already been shown. Start, end and
 * cancel do nothing.
 */
package app.ui.handlers

import android.animation.Animator
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverProgressAnimatorListener(val activity: RecoverOkActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        activity.recoverDone = true
        if (activity.isAdShown) RecoverOkActivity.showOkPage(activity)
    }
}
