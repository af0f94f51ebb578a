/*
 * Detaches the manager's death recipient from the service binder, then clears the service
 * reference and the bound flag so the manager reads as disconnected.
 */
package app.update;

public final class UnlinkDeathTask extends TaskRunnable {
    public final ConnectionHolder holder;

    public UnlinkDeathTask(ConnectionHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void execute() {
        ConnectionHolder holder = this.holder;
        ServiceConnectionManager manager = holder.manager;
        manager.logger.log("unlinkToDeath");
        // This task has no task source, so an exception here, such as from a null service, is
        // dropped by run and the fields below stay unchanged.
        manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
        ServiceConnectionManager connection = holder.manager;
        connection.service = null;
        connection.bound = false;
    }
}
