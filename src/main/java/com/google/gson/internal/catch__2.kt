package com.google.gson.internal

// The app's own interface under a minified name (not Gson's): makes a new empty instance.
interface catch__2 {
    fun this__3(): Any
}
