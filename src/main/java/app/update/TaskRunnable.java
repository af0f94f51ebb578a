/*
 * Base for work posted to a handler: subclasses implement execute, and run catches any Exception
 * and reports it to the optional task source, so such failures never escape run.
 */
package app.update;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {

    public final TaskCompletionSource taskSource;

    public TaskRunnable() {
        this.taskSource = null;
    }

    public TaskRunnable(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void execute();

    // Failures are forwarded to the task source, if there is one
    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (this.taskSource != null) {
                this.taskSource.trySetException(e);
            }
        }
    }
}
