// Plain stand-in for an Open Measurement ad session: its web view holder, state flags and ad view.
package listener;

import android.view.View;
import android.webkit.WebView;
import java.lang.ref.WeakReference;

public class ForegroundListener {
    public final Holder holder;
    public final WeakReference<View> viewRef;
    public boolean enabled;
    public boolean ignored;

    public ForegroundListener(WebView webView, View adView) {
        holder = new Holder(webView);
        viewRef = new WeakReference<>(adView);
    }

    public static class Holder {
        public final WeakReference<WebView> activity;

        public Holder(WebView webView) {
            activity = new WeakReference<>(webView);
        }

        // The session's web view, null once it is gone.
        public WebView getName() {
            return activity.get();
        }
    }
}
