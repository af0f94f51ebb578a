package functional

// The app's own interface (not Glide's): an action run on demand.
interface OnDemandAction {
    fun runAction()
}
