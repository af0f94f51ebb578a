// Plain stand-in for Firebase Analytics (an analytics service, not rebuilt): it accepts events and drops them, as nothing is sent.
package com.google.firebase.ktx

/** The receiver of the Firebase Kotlin extensions (Firebase.analytics). */
object Firebase
