// Plain stand-in for the Vungle SDK's error report to an ad listener.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public final class ProtectFileDao {
    private ProtectFileDao() {
    }

    public static void notifyError(String placementId, AdEventListener listener, int code) {
        if (listener != null) {
            listener.onError(placementId, new VungleException(code));
        }
    }
}
