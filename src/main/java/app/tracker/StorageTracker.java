/*
 * Reports true while device storage is not low, using the last sticky storage broadcast for the
 * first state and the storage-low and storage-ok broadcasts afterwards.
 */
package app.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Tracks whether the device's storage is not low. */
public final class StorageTracker extends ReceiverTracker<Boolean> {

    public StorageTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        // The last storage broadcast is sticky; without one, storage has never been low
        Intent intent = mAppContext.registerReceiver(null, getIntentFilter());
        // A sticky STORAGE_OK gives true, and a sticky STORAGE_LOW gives false.
        return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }

    @Override
    public IntentFilter getIntentFilter() {
        // The same filter serves both the sticky read above and the live receiver, so the two see
        // the same actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        // Other actions leave the state as it is.
        if (Intent.ACTION_DEVICE_STORAGE_OK.equals(action)) {
            setState(true);
        } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(action)) {
            setState(false);
        }
    }
}
