package com.bumptech.glide.manager

// The app's own interface under a minified name (not Glide's): an action run on demand.
interface else__2 {
    fun if__4()
}
