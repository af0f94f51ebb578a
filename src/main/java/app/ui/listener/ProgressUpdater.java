package app.ui.listener;

import android.widget.ProgressBar;

import com.vungle.warren.ui.view.FullAdWidget;
import com.vungle.warren.ui.view.do__2;

public final class ProgressUpdater implements Runnable {
    public float duration;
    public final do__2 owner;

    public ProgressUpdater(do__2 owner) {
        this.owner = owner;
        this.duration = -2.0f;
    }

    @Override
    public final void run() {
        do__2 presenter = owner;
        try {
            FullAdWidget fullAdWidget = presenter.goto__3;
            if (fullAdWidget.else__4.isPlaying()) {
                int currentVideoPosition = fullAdWidget.getCurrentVideoPosition();
                int videoDuration = fullAdWidget.getVideoDuration();
                // A non-positive duration means none is known yet, so the bar is left unchanged.
                if (videoDuration > 0) {
                    // -2 marks a duration that has not been read yet
                    if (this.duration == -2.0f) {
                        // Only the first positive duration is kept; later duration changes are
                        // ignored.
                        this.duration = (float) videoDuration;
                    }

                    presenter.catch__3.break__3(this.duration, currentVideoPosition);
                    float f = this.duration;
                    ProgressBar progressBar = fullAdWidget.break__3;
                    progressBar.setMax((int) f);
                    progressBar.setProgress(currentVideoPosition);
                }
            }

            // Reached only without an IllegalStateException, so such an exception ends the polling
            // loop.
            presenter.throw__3.postDelayed(this, 1000L);
        }
        catch (IllegalStateException ex) {
            String tag = presenter.else__4;
        }
    }
}
