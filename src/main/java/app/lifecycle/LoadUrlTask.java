/*
 * Runnable that loads one fixed URL into one WebView whenever it runs, so the load can be deferred
 * to whoever runs it.
 */
package app.lifecycle;

import android.webkit.WebView;

public final class LoadUrlTask implements Runnable {
    public final String url;
    public final WebView webView;

    public LoadUrlTask(WebView webView2, String str) {
        webView = webView2;
        url = str;
    }

    @Override
    public final void run() {
        webView.loadUrl(url);
    }
}
