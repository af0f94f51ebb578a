/*
 * After a suspending delay, drives the progress icon's view pager through a 300 ms ObjectAnimator,
 * lets HideAnimatorListener set it GONE at the end, and may launch a rating check.
 */
package net.sollelor.app.ui.activity

import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import app.ui.handlers.goCheckRating
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
class HideScanCompleteCoroutine(private val delay: Long, private val activity: ScanFileActivity) {
    // Waits for the given delay, then animates the scan-complete view away
    suspend fun run() {
        // Suspends only the calling coroutine, so run must be called from a coroutine scope.
        delay(delay)
        val transView0 = PropertyValuesHolder.ofFloat(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 1f, 0f)
        val transView1 = PropertyValuesHolder.ofFloat(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 1f, 0f)
        val transView2 = PropertyValuesHolder.ofFloat(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 1f, 0f)
        val showLayout = activity.binding.progressIcon.viewPager
        // All three holders animate the same view together, each going from 1f to 0f.
        val animator = ObjectAnimator.ofPropertyValuesHolder(showLayout, transView0, transView1, transView2)
        animator.duration = 300
        animator.addListener(HideAnimatorListener(activity))
        animator.start()
        // The flag is cleared right after launching, so a later run skips goCheckRating unless
        // ratingChecked is set true again.
        if (activity.ratingChecked) {
            activity.lifecycleScope.launch { goCheckRating() }
            activity.ratingChecked = false
        }
    }
}
