/*
 * Reports true while the battery is not low, reading the sticky battery broadcast for the first
 * state and then following the low and okay broadcasts.
 */
package app.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Tracks whether the battery is not low: above 15 %, or of unknown status. */
public final class BatteryNotLowTracker extends ReceiverTracker<Boolean> {
    static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        Intent battery = mAppContext.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // No sticky battery broadcast counts as low.
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level over scale is the charge fraction: 10 of 100 gives 0.10, not above 0.15, so false,
        // while 20 of 100 gives true. Missing level and scale both default to -1 and divide to
        // 1.0, so true.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN
                || level / (float) scale > BATTERY_LOW_THRESHOLD;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        // Actions other than these two leave the state unchanged.
        if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
            setState(true);
        } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            setState(false);
        }
    }
}
