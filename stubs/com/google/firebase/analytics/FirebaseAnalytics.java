// Plain stand-in for Firebase Analytics (an analytics service, not rebuilt): it accepts events and drops them, as nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /** The one instance; it keeps nothing from the context. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Accepts the event and drops it. */
    public void logEvent(String name, Bundle params) {
    }
}
