package com.google.gson.internal

import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.io.File

// The app's own helpers under a minified name (not Gson's).
open class if__2 {
    companion object {
        // The view with this id below the root, as a view binding looks it up (the root itself
        // does not count)
        @JvmStatic
        fun switch__3(id: Int, rootView: View): View? {
            if (rootView !is ViewGroup) return null
            for (i in 0 until rootView.childCount) {
                rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
            }
            return null
        }

        @JvmStatic
        fun try__4(): CompletableJob = Job()

        @JvmStatic
        fun abstract__3(cursor: Cursor, column: String): Int = getColumnIndexOrThrow(cursor, column)

        // A file name's extension, without the dot ("" when it has none)
        @JvmStatic
        fun volatile__3(fileName: String): String = File(fileName).extension

        // A path's last segment, a trailing "/" left out
        @JvmStatic
        fun continue__3(path: String): String = path.trimEnd('/').substringAfterLast('/')

        @JvmStatic
        fun <T> synchronized__3(element: T): List<T> = java.util.Collections.singletonList(element)
    }
}
