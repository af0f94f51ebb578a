// Plain stand-in for a Vungle SDK video presenter (minified names): its widget, progress listener, handler and tag.
package com.vungle.warren.ui.view;

import android.os.Handler;
import android.os.Looper;

public class do__2 {
    public final FullAdWidget goto__3;
    public final ProgressListener catch__3;
    public final Handler throw__3 = new Handler(Looper.getMainLooper());
    public final String else__4 = do__2.class.getSimpleName();

    public do__2(FullAdWidget widget, ProgressListener progressListener) {
        goto__3 = widget;
        catch__3 = progressListener;
    }

    public interface ProgressListener {
        void break__3(float duration, int position);
    }
}
