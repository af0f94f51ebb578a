package com.bumptech.glide

import android.content.Context
import android.content.ContextWrapper

// The app's own class under a minified name (not Glide's): the context its transformations run in.
open class goto__2(base: Context) : ContextWrapper(base)
