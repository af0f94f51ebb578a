// Plain stand-in for the Vungle SDK's initialisation callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onError(VungleException exception);

    void onComplete();

    void onMessage(String message);
}
