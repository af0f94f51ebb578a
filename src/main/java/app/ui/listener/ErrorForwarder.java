/*
 * Relays media player errors to the widget's own error listener, reporting the error as unhandled
 * by returning false when no listener is set.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import com.vungle.warren.ui.view.FullAdWidget;

public final class ErrorForwarder implements MediaPlayer.OnErrorListener {
    public final FullAdWidget widget;

    public ErrorForwarder(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        return widget.onErrorListener != null
                && widget.onErrorListener.onError(player, what, extra);
    }
}
