/*
 * Converts work specs into JobInfo objects that JobScheduler runs through SystemJobService. The
 * constructor fixes the target component once. convert copies the spec's constraints, timing,
 * back-off and identifying extras into a builder. It hands the network requirement to
 * setRequiredNetwork, which chooses a form by API level.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import app.JobInfoHelper;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final int defaultFlags;
    /**
     * Extras key under which convert stores the work spec id.
     */
    public static final String EXTRA_WORK_SPEC_ID = "EXTRA_WORK_SPEC_ID";
    /**
     * Extras key under which convert stores whether the spec is periodic.
     */
    public static final String EXTRA_IS_PERIODIC = "EXTRA_IS_PERIODIC";

    static {
        defaultFlags = 0;
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public final ComponentName component;

    public SystemJobInfoConverter(Context context) {
        final Context applicationContext = context.getApplicationContext();
        // The component names SystemJobService in the application's package, so every built job is
        // delivered to that service.
        component = new ComponentName(applicationContext, SystemJobService.class);
    }

    /**
     * Builds the JobInfo that runs a work spec under the given job id: its constraints, its delay
     * or period, its back-off and its id in the extras.
     */
    public JobInfo convert(WorkSpec workSpec, int jobId) {
        Constraints constraints = workSpec.constraints;
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_WORK_SPEC_ID, workSpec.id);
        extras.putBoolean(EXTRA_IS_PERIODIC, workSpec.isPeriodic());
        // The job id comes from the caller, so two specs converted with the same id map to the
        // same JobScheduler job.
        JobInfo.Builder builder = new JobInfo.Builder(jobId, component)
                .setRequiresCharging(constraints.requiresCharging())
                .setRequiresDeviceIdle(constraints.requiresDeviceIdle())
                .setExtras(extras);
        setRequiredNetwork(builder, constraints.getRequiredNetworkType());
        // An idle-mode job may not have a back-off policy
        if (!constraints.requiresDeviceIdle()) {
            // A LINEAR policy maps to linear back-off; every other policy maps to exponential.
            builder.setBackoffCriteria(workSpec.backoffDelayDuration,
                    workSpec.backoffPolicy == BackoffPolicy.LINEAR
                            ? JobInfo.BACKOFF_POLICY_LINEAR : JobInfo.BACKOFF_POLICY_EXPONENTIAL);
        }
        if (workSpec.isPeriodic()) {
            builder.setPeriodic(workSpec.intervalDuration, workSpec.flexDuration);
        } else {
            // If the next run is 5000 ms ahead, the latency is 5000. If it is already past, the
            // negative delay is clamped to 0 so the job is eligible at once.
            long delay = workSpec.calculateNextRunTime() - System.currentTimeMillis();
            builder.setMinimumLatency(Math.max(delay, 0));
        }
        // The battery-not-low and storage-not-low builder methods exist only from API 26, so these
        // constraints are dropped on older devices.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setRequiresBatteryNotLow(constraints.requiresBatteryNotLow());
            builder.setRequiresStorageNotLow(constraints.requiresStorageNotLow());
        }
        return builder.build();
    }

    static void setRequiredNetwork(JobInfo.Builder builder, NetworkType networkType) {
        // From API 30, temporarily unmetered is expressed as a NetworkRequest capability. The
        // return skips the plain network-type mapping below.
        if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED) {
            JobInfoHelper.setRequiredNetwork(builder, new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED)
                    .build());
            return;
        }
        switch (networkType) {
            case NOT_REQUIRED:
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
                break;
            case UNMETERED:
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
                break;
            case NOT_ROAMING:
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
                break;
            case METERED:
                // Metered work is mapped to the cellular network type.
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_CELLULAR);
                break;
            default:
                // CONNECTED, and TEMPORARILY_UNMETERED before API 30
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                break;
        }
    }
}
