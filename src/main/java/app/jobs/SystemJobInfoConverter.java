package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

/**
 * Builds the ComponentName that points jobs at SystemJobService in this app's package.
 */
public final class SystemJobInfoConverter {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public final ComponentName component;

    public SystemJobInfoConverter(Context context) {
        // The application context keeps the component from holding the caller's context.
        final Context applicationContext = context.getApplicationContext();
        component = new ComponentName(applicationContext, SystemJobService.class);
    }
}
