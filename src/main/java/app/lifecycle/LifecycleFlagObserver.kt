package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Updates [ForegroundState] in response to lifecycle start and stop events.
 */
class LifecycleFlagObserver(
    val target: ForegroundState
) : LifecycleEventObserver {

    /** Sets the flag on start and clears it on stop. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            target.foreground = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            target.foreground = false
        }
    }
}
