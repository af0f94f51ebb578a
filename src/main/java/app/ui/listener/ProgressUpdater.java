/*
 * Polls video playback once a second and reports the position against the duration to the
 * presenter's progress listener and to the widget's progress bar. It reposts itself on the
 * presenter's handler after each pass, whether or not the video is playing.
 */
package app.ui.listener;

import android.widget.ProgressBar;

import com.vungle.warren.ui.view.FullAdWidget;
import com.vungle.warren.ui.view.VideoPresenter;

public final class ProgressUpdater implements Runnable {
    public float duration;
    public final VideoPresenter owner;

    public ProgressUpdater(VideoPresenter owner) {
        this.owner = owner;
        this.duration = -2.0f;
    }

    @Override
    public final void run() {
        VideoPresenter presenter = owner;
        try {
            FullAdWidget fullAdWidget = presenter.adWidget;
            if (fullAdWidget.videoView.isPlaying()) {
                int currentVideoPosition = fullAdWidget.getCurrentVideoPosition();
                int videoDuration = fullAdWidget.getVideoDuration();
                if (videoDuration > 0) {
                    // -2 marks a duration that has not been read yet
                    if (this.duration == -2.0f) {
                        // The duration is stored once; for example, a first positive read of 30000
                        // ms fixes the bar's max at 30000 for every later tick.
                        this.duration = (float) videoDuration;
                    }

                    presenter.progressListener.onProgress(this.duration, currentVideoPosition);
                    float f = this.duration;
                    ProgressBar progressBar = fullAdWidget.progressBar;
                    progressBar.setMax((int) f);
                    progressBar.setProgress(currentVideoPosition);
                }
            }

            presenter.handler.postDelayed(this, 1000L);
        }
        catch (IllegalStateException ex) {
            String tag = presenter.tag;
        }
    }
}
