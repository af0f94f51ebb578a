// Plain stand-in for the Vungle SDK's web presenter: takes the page's actions; its event listener type.
package presenter;

import app.bridge.JsBridge;

public interface PresenterBase extends JsBridge.ActionListener {
    interface EventListener {
    }
}
