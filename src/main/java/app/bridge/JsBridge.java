/*
 * Exposes performAction to WebView JavaScript and hands each action string, which may be null, to
 * the presenter given at construction.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import presenter.PresenterBase;

public final class JsBridge {

    @NonNull
    public final ActionListener listener;

    /**
     * Assigning to an ActionListener field requires PresenterBase to implement that interface.
     */
    public JsBridge(@NonNull PresenterBase listener) {
        this.listener = listener;
    }

    public interface ActionListener {

        void onAction(@Nullable String action);

    }

    @JavascriptInterface
    public void performAction(@Nullable String action) {
        listener.onAction(action);
    }

}
