// Plain stand-in for the Vungle SDK's thread helper.
package com.vungle.warren.utility;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
