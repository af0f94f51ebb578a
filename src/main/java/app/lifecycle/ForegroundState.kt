package app.lifecycle

/** Whether its lifecycle owner is started; [LifecycleFlagObserver] keeps it up to date. */
class ForegroundState {
    var foreground: Boolean = false
}
