package com.google.gson.internal

// The app's own helpers under a minified name (not Gson's).
open class if__2 {
    companion object {
        // A list holding just the one element
        @JvmStatic
        fun synchronized__3(element: Any?): List<Any?> = listOf(element)
    }
}
