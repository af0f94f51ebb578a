/*
 * Tracks a service connection shared by several calls: each call's TaskCompletionSource sits in
 * pendingTasks, and connectionCount counts calls still using the connection. releaseTask drops a
 * finished task and, once the count reaches zero, posts a cleanup task to a background handler
 * chosen by tag. failPendingTasks fails every waiting task when the binder dies. Instance state is
 * guarded by lock, while handlers is a static map shared across instances.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnectionManager {

    public final ArrayList queuedTasks = new ArrayList();
    public final Context context;
    public final TagLogger logger;
    public final String tag;
    public final Intent bindIntent;
    public final DeathRecipient deathRecipient = new DeathRecipient(this);
    public final AtomicInteger connectionCount = new AtomicInteger(0);
    public final WeakReference weakOwner;
    public final HashSet pendingTasks = new HashSet();
    public final Object lock = new Object();
    /**
     * One handler thread per tag; since the constructor always sets the same tag, every instance
     * shares a single thread.
     */
    public static final HashMap handlers = new HashMap();

    public boolean bound;
    public ConnectionHolder connection;
    public IInterface service;

    public ServiceConnectionManager(Context context, TagLogger logger, Intent bindIntent) {
        this.context = context;
        this.logger = logger;
        this.tag = "AppUpdateService";
        this.bindIntent = bindIntent;

        this.weakOwner = new WeakReference(null);
    }

    public final Handler getHandler() {
        synchronized (handlers) {
            if (!handlers.containsKey(this.tag)) {
                // Priority 10 is Android's background thread priority.
                HandlerThread thread = new HandlerThread(this.tag, 10);
                thread.start();
                handlers.put(this.tag, new Handler(thread.getLooper()));
            }

            return (Handler) handlers.get(this.tag);
        }
    }

    public final void failPendingTasks() {
        synchronized (this.lock) {
            Iterator it = this.pendingTasks.iterator();
            while (it.hasNext()) {
                TaskCompletionSource taskSource = (TaskCompletionSource) it.next();
                // Each task gets its own exception, e.g. "AppUpdateService : Binder has died.";
                // trySetException leaves already completed tasks untouched.
                taskSource.trySetException(new RemoteException(String.valueOf(this.tag).concat(" : Binder has died.")));
            }
            // Cleared so the set holds only tasks still waiting.
            this.pendingTasks.clear();
        }
    }

    public final void releaseTask(TaskCompletionSource taskSource) {
        synchronized (this.lock) {
            this.pendingTasks.remove(taskSource);
        }

        synchronized (this.lock) {
            // The count is decremented only when positive: with 3 open calls it drops to 2 and the
            // connection stays; going from 1 to 0, or starting at 0, falls through to cleanup.
            if (this.connectionCount.get() > 0 && this.connectionCount.decrementAndGet() > 0) {
                this.logger.log("Leaving the connection open for other ongoing calls.");
                return;
            }
        }

        // Cleanup runs on the handler thread, in order with other work posted under the same tag.
        ConnectionCleanupTask cleanupTask = new ConnectionCleanupTask(this);
        this.getHandler().post(cleanupTask);
    }
}
