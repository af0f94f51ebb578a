// Plain stand-in for a Vungle SDK helper: only its action type.
package com.vungle.warren.utility;

public final class ActivityManager {
    private ActivityManager() {
    }

    public interface LeftApplicationCallback {
        void onLeftApplication();
    }
}
