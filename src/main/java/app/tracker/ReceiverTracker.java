/*
 * Adapts broadcast-driven trackers: startTracking registers one shared receiver for the subclass's
 * filter, and each non-null intent it gets goes to onBroadcastReceive, where the subclass updates
 * the state.
 */
package app.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** A constraint tracker that follows the state through system broadcasts while it tracks. */
public abstract class ReceiverTracker<T> extends ConstraintTracker<T> {

    /**
     * A single receiver instance lets stopTracking unregister exactly what startTracking
     * registered. Stopping without starting first makes Android throw.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                onBroadcastReceive(intent);
            }
        }
    };

    public ReceiverTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceive(Intent intent);

    @Override
    public void startTracking() {
        mAppContext.registerReceiver(receiver, getIntentFilter());
    }

    @Override
    public void stopTracking() {
        mAppContext.unregisterReceiver(receiver);
    }
}
