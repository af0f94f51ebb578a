// Plain stand-in for the Vungle SDK's full-screen ad widget (minified member names): its views and listeners; it plays nothing.
package com.vungle.warren.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;
import app.ui.listener.ViewTouchListener;

public class FullAdWidget extends FrameLayout {
    public final Window case__4;
    public final VideoView else__4;
    public final ProgressBar break__3;
    public final View catch__3;
    public final GestureDetector return__3;
    public SurfaceHolder public__3;
    public MediaPlayer.OnErrorListener import__3;
    public MediaPlayer.OnPreparedListener while__3;
    public ViewTouchListener touchListener;

    public FullAdWidget(Context context, Window window) {
        super(context);
        case__4 = window;
        else__4 = new VideoView(context);
        break__3 = new ProgressBar(context);
        catch__3 = new View(context);
        return__3 = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        addView(else__4);
        addView(break__3);
        addView(catch__3);
    }

    public void setOnViewTouchListener(ViewTouchListener listener) {
        touchListener = listener;
    }

    // Shows an error; there is nothing to show it on here.
    public void new__4(String error) {
    }

    public int getCurrentVideoPosition() {
        return else__4.getCurrentPosition();
    }

    public int getVideoDuration() {
        return else__4.getDuration();
    }
}
