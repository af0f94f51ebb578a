package app.update;

import android.os.IBinder;

/** Fails the manager's pending tasks when the service's binder dies. */
public final class DeathRecipient implements IBinder.DeathRecipient {
    public final ServiceConnectionManager manager;

    public DeathRecipient(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void binderDied() {
        manager.logger.log("reportBinderDeath");
        manager.failPendingTasks();
    }
}
