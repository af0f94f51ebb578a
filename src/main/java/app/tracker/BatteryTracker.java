/*
 * Reports true while the device charges, reading the sticky battery broadcast for the first state
 * and then following the charging and discharging broadcasts.
 */
package app.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Tracks whether the device is charging. */
public final class BatteryTracker extends ReceiverTracker<Boolean> {

    public BatteryTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        Intent battery = mAppContext.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Without a sticky battery broadcast the device counts as not charging.
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging too. A missing status defaults to -1 and gives false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BatteryManager.ACTION_CHARGING);
        filter.addAction(BatteryManager.ACTION_DISCHARGING);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        // Any other action leaves the state unchanged.
        if (BatteryManager.ACTION_CHARGING.equals(action)) {
            setState(true);
        } else if (BatteryManager.ACTION_DISCHARGING.equals(action)) {
            setState(false);
        }
    }
}
