// Plain stand-in for Firebase Analytics (an analytics service, not rebuilt): it accepts events and drops them, as nothing is sent.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

// The stand-in keeps nothing from a context, so none is handed on.
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
