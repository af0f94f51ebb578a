// Plain stand-in for the Vungle SDK's full-screen ad widget: its views and listeners; it plays nothing.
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

/**
 * Stacks a VideoView, progress bar and blank view in this frame and keeps the listeners in public
 * fields without attaching them to any view; video position and duration come straight from the
 * VideoView.
 */
public class FullAdWidget extends FrameLayout {
    public final Window window;
    public final VideoView videoView;
    public final ProgressBar progressBar;
    public final View contentView;
    public final GestureDetector gestureDetector;
    public SurfaceHolder surfaceHolder;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public ViewTouchListener touchListener;

    public FullAdWidget(Context context, Window window) {
        super(context);
        this.window = window;
        videoView = new VideoView(context);
        progressBar = new ProgressBar(context);
        contentView = new View(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        addView(videoView);
        addView(progressBar);
        addView(contentView);
    }

    public void setOnViewTouchListener(ViewTouchListener listener) {
        touchListener = listener;
    }

    // Shows an error; there is nothing to show it on here.
    public void showError(String error) {
    }

    public int getCurrentVideoPosition() {
        return videoView.getCurrentPosition();
    }

    public int getVideoDuration() {
        return videoView.getDuration();
    }
}
