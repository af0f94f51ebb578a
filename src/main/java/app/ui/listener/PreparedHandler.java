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
        // The display call is made only on API 26 (Android O) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MediaHelper.setDisplay(player, widget.public__3);
        }
        // A null listener is skipped; the widget becomes visible only after the listener runs.
        MediaPlayer.OnPreparedListener listener = widget.while__3;
        if (listener != null) {
            listener.onPrepared(player);
        }
        widget.catch__3.setVisibility(View.VISIBLE);
    }
}
