// Plain stand-in for a Vungle SDK class (minified name) that receives an ad's presenter events; it drops them.
package com.vungle.warren;

import presenter.PresenterBase;

public class if__2 implements PresenterBase.EventListener {
    public void new__4(String event, String value, String id) {
    }
}
