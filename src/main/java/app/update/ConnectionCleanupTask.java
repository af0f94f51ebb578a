package app.update;

/** Unbinds from the update service once no call uses the connection any more. */
public final class ConnectionCleanupTask extends TaskRunnable {
    public final ServiceConnectionManager manager;

    public ConnectionCleanupTask(ServiceConnectionManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void execute() {
        if (manager.connection != null) {
            manager.logger.log("Unbind from service.");
            manager.context.unbindService(manager.connection);
            manager.bound = false;
            manager.service = null;
            manager.connection = null;
        }
    }
}
