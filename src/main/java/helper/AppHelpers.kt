package helper

import android.view.View
import android.view.ViewGroup

// The app's own helpers.
open class AppHelpers {
    companion object {
        // The view with this id below the root, as a view binding looks it up (the root itself
        // does not count)
        @JvmStatic
        fun findChildViewById(id: Int, rootView: View): View? {
            if (rootView !is ViewGroup) return null
            for (i in 0 until rootView.childCount) {
                rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
            }
            return null
        }

        // A path's last segment, a trailing "/" left out
        @JvmStatic
        fun lastPathSegment(path: String): String = path.trimEnd('/').substringAfterLast('/')
    }
}
