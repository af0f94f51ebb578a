package com.google.gson.internal

// The app's own class under a minified name (not Gson's).
open class if__2
