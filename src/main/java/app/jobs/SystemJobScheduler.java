/*
 * Schedules WorkManager work specs as system JobScheduler jobs and cancels them by work spec id.
 * schedule reads each spec again from the work database, reuses the job id stored for it or draws
 * a new one in the configured range and stores it, then hands the converted JobInfo to
 * JobScheduler. cancel finds the pending SystemJobService jobs whose extras carry the id, cancels
 * them and drops the stored id.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.IdGenerator;

import java.util.ArrayList;
import java.util.List;

import app.work.impl.WorkManagerImpl;

/**
 * Hands work specs to the system JobScheduler as jobs that start SystemJobService. Each work spec
 * keeps one job id, stored in the work database.
 */
public final class SystemJobScheduler implements Scheduler {
    private static final String TAG = "SystemJobScheduler";

    public final Context context;
    public final WorkManagerImpl workManager;
    public final JobScheduler jobScheduler;
    public final SystemJobInfoConverter converter;

    public SystemJobScheduler(Context context, WorkManagerImpl workManager) {
        this.context = context;
        this.workManager = workManager;
        this.jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        this.converter = new SystemJobInfoConverter(context);
    }

    @Override
    public void schedule(WorkSpec... workSpecs) {
        WorkDatabase database = workManager.getMWorkDatabase();
        Configuration configuration = workManager.getMConfiguration();
        IdGenerator idGenerator = new IdGenerator(database);
        for (WorkSpec workSpec : workSpecs) {
            // The row is read again rather than trusting the passed spec, and that fresh copy is
            // what gets converted below.
            WorkSpec current = database.workSpecDao().getWorkSpec(workSpec.id);
            // Work that was cancelled or has finished in the meantime gets no job
            if (current == null || current.state != WorkInfo.State.ENQUEUED) {
                continue;
            }
            SystemIdInfo idInfo = database.systemIdInfoDao().getSystemIdInfo(workSpec.id);
            int jobId;
            // Reusing the stored id means that scheduling the same spec again replaces its pending
            // job instead of adding a second one.
            if (idInfo != null) {
                jobId = idInfo.systemId;
            } else {
                jobId = idGenerator.nextJobSchedulerIdWithRange(
                        configuration.getMinJobSchedulerId(), configuration.getMaxJobSchedulerId());
                // The id is stored before scheduling and stays stored even if JobScheduler refuses
                // the job, so a later call reuses it.
                database.systemIdInfoDao().insertSystemIdInfo(new SystemIdInfo(workSpec.id, jobId));
            }
            if (jobScheduler.schedule(converter.convert(current, jobId)) != JobScheduler.RESULT_SUCCESS) {
                Logger.get().warning(TAG, "JobScheduler refused the job for " + workSpec.id);
            }
        }
    }

    @Override
    public void cancel(String workSpecId) {
        List<JobInfo> jobs = getPendingJobs(context, jobScheduler);
        for (JobInfo job : jobs) {
            // A job without this extra yields null, which never equals the id.
            if (workSpecId.equals(job.getExtras().getString(SystemJobInfoConverter.EXTRA_WORK_SPEC_ID))) {
                cancelJobById(jobScheduler, job.getId());
            }
        }
        // The stored id is removed even when no pending job matched.
        workManager.getMWorkDatabase().systemIdInfoDao().removeSystemIdInfo(workSpecId);
    }

    @Override
    public boolean hasLimitedSchedulingSlots() {
        return true;
    }

    /** The pending jobs that start this app's SystemJobService. */
    public static List<JobInfo> getPendingJobs(Context context, JobScheduler jobScheduler) {
        ComponentName service = new ComponentName(context, SystemJobService.class);
        List<JobInfo> jobs = new ArrayList<>();
        for (JobInfo job : jobScheduler.getAllPendingJobs()) {
            // Jobs of the app's other services are left out, so cancel never touches them.
            if (service.equals(job.getService())) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    public static void cancelJobById(JobScheduler jobScheduler, int id) {
        try {
            jobScheduler.cancel(id);
        } catch (Throwable e) {
            Logger.get().error(TAG, "Cannot cancel job " + id, e);
        }
    }
}
