// Plain stand-in for a Vungle SDK class that receives an ad's presenter events; it drops them.
package com.vungle.warren;

import presenter.PresenterBase;

public class PresenterEventListener implements PresenterBase.EventListener {
    public void onNext(String event, String value, String id) {
    }
}
