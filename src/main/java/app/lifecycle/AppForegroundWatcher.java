/*
 * Tracks activity lifecycle callbacks to decide whether the app has gone to the background, and
 * reports each change to live registered listeners as a JavaScript setState call. Starting any
 * activity clears the flag. Stopping one sets it only when the process is no longer
 * foreground-important and no enabled, non-ignored pending listener's view has window focus.
 * setForeground is the single place the flag changes, and it notifies listeners and drives
 * ActivityHandlerTracker only once started is true.
 */
package app.lifecycle;

import helper.PlatformHelpers;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Collections;
import java.util.Iterator;

import listener.ForegroundListener;
import tracker.ActivityHandlerTracker;

public final class AppForegroundWatcher implements Application.ActivityLifecycleCallbacks {

    @SuppressLint({"StaticFieldLeak"})
    public static final AppForegroundWatcher instance = new AppForegroundWatcher();
    /**
     * When non-null, each flag change also starts or cancels ActivityHandlerTracker's hide work.
     */
    public Listener listener;
    /**
     * While false the flag still updates, but no listener is notified and the tracker is not
     * touched.
     */
    public boolean started;
    /**
     * True is reported to listeners as "backgrounded", false as "foregrounded".
     */
    public boolean isForeground = false;

    public interface Listener {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        setForeground(false);
    }

    public final void setForeground(boolean isForeground2) {
        // A repeated value returns early, so listeners see each transition once.
        if (this.isForeground != isForeground2) {
            this.isForeground = isForeground2;
            if (started) {
                notifyListeners();
                Listener listener2 = this.listener;
                if (listener2 != null) {
                    if (!isForeground2) {
                        ActivityHandlerTracker.start();
                    } else {
                        // On the change to true, the pending hideRunnable is removed and the
                        // shared handler reference is cleared.
                        Handler handler = ActivityHandlerTracker.handler;
                        if (handler != null) {
                            handler.removeCallbacks(ActivityHandlerTracker.hideRunnable);
                            ActivityHandlerTracker.handler = null;
                        }
                    }
                }
            }
        }
    }

    public final void notifyListeners() {
        boolean z = !isForeground;
        Iterator it = Collections.unmodifiableCollection(ListenerRegistry.instance.listeners).iterator();
        while (it.hasNext()) {
            ForegroundListener foregroundListener = (ForegroundListener) it.next();
            boolean z2 = true;
            // Listeners whose activity reference has been cleared are skipped, not removed from
            // the registry.
            if (foregroundListener.holder.activity.get() == null) {
                z2 = false;
            }
            if (z2) {
                String str = "backgrounded";
                if (z) {
                    str = "foregrounded";
                }
                PlatformHelpers.callJavaScript(foregroundListener.holder.getName(), "setState", str);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // b is true when the memory state reports any importance other than IMPORTANCE_FOREGROUND.
        boolean b = runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        boolean z = true;
        Iterator it = Collections.unmodifiableCollection(ListenerRegistry.instance.pendingListeners).iterator();
        while (it.hasNext()) {
            ForegroundListener foregroundListener = (ForegroundListener) it.next();
            boolean z2 = true;
            if (!foregroundListener.enabled || foregroundListener.ignored) {
                z2 = false;
            }
            if (z2) {
                View view = foregroundListener.viewRef.get();
                if (view != null) {
                    // One focused view is enough to keep the flag false. If importance is
                    // foreground, b is false and setForeground(false) follows whatever the views
                    // report.
                    if (view.hasWindowFocus()) {
                        z = false;
                    }
                }
            }
        }
        setForeground(b && z);
    }
}
