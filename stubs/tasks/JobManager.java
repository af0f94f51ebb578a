// Plain stand-in for the Vungle SDK's job manager: holds its context and job creator.
package tasks;

import android.content.Context;

public class JobManager {
    public final Context context;
    public final JobCreator creator;

    public JobManager(Context context, JobCreator creator) {
        this.context = context;
        this.creator = creator;
    }
}
