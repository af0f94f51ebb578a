// Plain stand-in for Open Measurement's view-tree walker: start() posts its (empty) walk on the main looper.
package tracker;

import android.os.Handler;
import android.os.Looper;

public final class ActivityHandlerTracker {
    public static Handler handler;
    public static final Runnable hideRunnable = () -> { };

    private ActivityHandlerTracker() {
    }

    public static void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(hideRunnable);
        }
    }
}
