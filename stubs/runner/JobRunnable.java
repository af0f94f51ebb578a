// Plain stand-in for the Vungle SDK's job runnable: hands its job to the listener when run.
package runner;

import data.Repository;
import jobs.Job;
import jobs.JobListener;
import jobs.Scheduler;

public class JobRunnable implements Runnable {
    public final Job job;
    public final JobListener listener;
    public final Scheduler scheduler;
    public final Repository repository;

    public JobRunnable(Job job, JobListener listener, Scheduler scheduler, Repository repository) {
        this.job = job;
        this.listener = listener;
        this.scheduler = scheduler;
        this.repository = repository;
    }

    @Override
    public void run() {
        listener.onRun(job);
    }
}
