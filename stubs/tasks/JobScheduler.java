// Plain stand-in for the Vungle SDK's job scheduler: holds its job manager.
package tasks;

public class JobScheduler {
    public final JobManager manager;

    public JobScheduler(JobManager manager) {
        this.manager = manager;
    }
}
