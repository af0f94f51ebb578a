// Plain stand-in for a Vungle SDK video presenter: its widget, progress listener, handler and tag.
package com.vungle.warren.ui.view;

import android.os.Handler;
import android.os.Looper;

public class VideoPresenter {
    public final FullAdWidget adWidget;
    public final ProgressListener progressListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String tag = VideoPresenter.class.getSimpleName();

    public VideoPresenter(FullAdWidget widget, ProgressListener progressListener) {
        adWidget = widget;
        this.progressListener = progressListener;
    }

    public interface ProgressListener {
        void onProgress(float duration, int position);
    }
}
