package app.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * The manager's connection to the update service. Both events are handled on the manager's
 * handler thread: a connection links the death recipient, a disconnection unlinks it.
 */
public final class ConnectionHolder implements ServiceConnection {
    public final ServiceConnectionManager manager;

    public ConnectionHolder(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, final IBinder binder) {
        manager.logger.log("onServiceConnected");
        manager.getHandler().post(new TaskRunnable() {
            @Override
            public void execute() {
                manager.service = new AppUpdateServiceProxy(binder);
                try {
                    binder.linkToDeath(manager.deathRecipient, 0);
                } catch (RemoteException e) {
                    manager.logger.log("linkToDeath failed");
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.logger.log("onServiceDisconnected");
        manager.getHandler().post(new UnlinkDeathTask(this));
    }
}
