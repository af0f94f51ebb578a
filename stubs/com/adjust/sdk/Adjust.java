// Plain stand-in for the Adjust SDK (an attribution/analytics service, not rebuilt): it takes the config and the activity events and sends nothing.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    /** Keeps the config; there is no server to start a session with. */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /** An activity came to the front: nothing is tracked or sent. */
    public static void onResume() {
    }

    /** An activity left the front: nothing is tracked or sent. */
    public static void onPause() {
    }
}
