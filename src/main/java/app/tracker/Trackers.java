/*
 * Groups four tracker slots typed as Object. They are filled either with four views passed in or
 * with battery, network, storage and battery-not-low trackers built on the application context and
 * the given executor. The views constructor never touches the static instance.
 */
package app.tracker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class Trackers {

    public static Trackers instance;

    public final Object batteryTracker;
    public final Object networkTracker;
    public final Object storageTracker;
    public final Object batteryNotLowTracker;

    // Holds the given views in the tracker slots
    public Trackers(FrameLayout image, TextView titleT, TextView subT, ImageView signalImg) {
        batteryTracker = image;
        networkTracker = titleT;
        storageTracker = subT;
        batteryNotLowTracker = signalImg;
    }

    public Trackers(Context context, TaskExecutor taskExecutor) {
        // Each tracker gets the application context instead of the context passed in.
        final Context appContext = context.getApplicationContext();

        batteryTracker = new BatteryTracker(appContext, taskExecutor);
        networkTracker = new NetworkTracker(appContext, taskExecutor);
        storageTracker = new StorageTracker(appContext, taskExecutor);
        batteryNotLowTracker = new BatteryNotLowTracker(appContext, taskExecutor);
    }

    /**
     * Synchronized on the class, so two first callers cannot create two instances; later calls
     * return the existing one and ignore the context and executor they pass.
     */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context, taskExecutor);
        }
        return instance;
    }

}
