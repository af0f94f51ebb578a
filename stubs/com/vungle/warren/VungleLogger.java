// Plain stand-in for the Vungle SDK's logger: writes to the Android log.
package com.vungle.warren;

import android.util.Log;

public final class VungleLogger {
    private VungleLogger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
