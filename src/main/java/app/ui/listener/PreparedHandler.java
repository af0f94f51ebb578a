/*
 * When the media player finishes preparing, binds its display to the widget's surface holder on
 * Android O and later, passes the event to the widget's prepared listener if one is set, then
 * makes the content view visible.
 */
package app.ui.listener;

import app.MediaHelper;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import com.vungle.warren.ui.view.FullAdWidget;

public final class PreparedHandler implements MediaPlayer.OnPreparedListener {
    public final FullAdWidget widget;

    public PreparedHandler(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MediaHelper.setDisplay(player, widget.surfaceHolder);
        }
        MediaPlayer.OnPreparedListener listener = widget.onPreparedListener;
        if (listener != null) {
            listener.onPrepared(player);
        }
        widget.contentView.setVisibility(View.VISIBLE);
    }
}
