package com.google.android.play.core.appupdate

import indicator.IndicatorOptions

// The app's own class under a minified name (not Play Core's): holds the indicator options.
class new__2(@JvmField val options: IndicatorOptions)
