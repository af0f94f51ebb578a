package app

import android.view.View

// What ImageLoader answers to: a view it draws into has been attached, and its host is going away.
interface ViewCallback {
    fun onViewAttached(view: View)
    fun onDestroy()
}
