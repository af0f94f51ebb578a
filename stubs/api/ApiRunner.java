// Plain stand-in for the Vungle SDK's API job runner: holds what it is built from; calls no server.
package api;

import android.content.Context;
import com.vungle.warren.VungleApiClient;
import tasks.JobCreator;
import tasks.JobManager;

public class ApiRunner {
    public final Context context;
    public final JobManager jobManager;
    public final VungleApiClient apiClient;
    public final Object api;
    public final JobCreator jobCreator;

    public ApiRunner(Context context, JobManager jobManager, VungleApiClient apiClient, Object api,
            JobCreator jobCreator) {
        this.context = context;
        this.jobManager = jobManager;
        this.apiClient = apiClient;
        this.api = api;
        this.jobCreator = jobCreator;
    }
}
