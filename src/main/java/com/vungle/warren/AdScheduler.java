/*
 * Delayed job queue. schedule copies a job, gives it a due time on the uptime clock and queues it.
 * runPendingTasks hands each due job to the executor wrapped in a JobRunnable, except that a job
 * needing a connection is held while none exists. For the earliest job not yet due it posts a
 * wake-up on the main thread, and while jobs wait for a network it listens for connectivity to
 * retry them. All three public entry points are synchronized on the scheduler, so the queue and
 * nextRunTime change under one lock.
 */
package com.vungle.warren;

import helper.AppSupport;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vungle.warren.utility.AsyncExecutor;
import com.vungle.warren.utility.NetworkMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import data.Repository;
import jobs.Job;
import jobs.JobListener;
import jobs.Scheduler;
import runner.JobRunnable;

public final class AdScheduler implements Scheduler {
    public static final String tag = AdScheduler.class.getSimpleName();
    /**
     * Wake-ups are posted here with postAtTime, which uses the same uptime clock as the due times.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final NetworkMonitor networkMonitor;

    public final Repository repository;
    public final JobListener listener;
    public final Executor executor;
    /**
     * Time of the currently posted wake-up, or Long.MAX_VALUE when none is set; it lets a run skip
     * reposting the same time.
     */
    public long nextRunTime = Long.MAX_VALUE;

    public final SchedulerRunnable checker;


    /**
     * Registered with the network monitor only while due jobs are held for a connection; it reruns
     * the queue once a network appears.
     */
    public final NetworkMonitor.Listener runnable = new NetworkMonitor.Listener() {
        @Override
        public final void onNetworkAvailable() {
            runPendingTasks();
        }
    };

    public static final class ScheduledItem {
        public final long time;
        public final Job item;

        public ScheduledItem(long jobTime, Job jobItem) {
            time = jobTime;
            item = jobItem;
        }
    }

    /**
     * Holds the scheduler weakly, so a pending main-thread post does not keep it alive; once the
     * scheduler is collected, the wake-up does nothing.
     */
    public static final class SchedulerRunnable implements Runnable {
        public final WeakReference<AdScheduler> schedulerRef;

        public SchedulerRunnable(WeakReference<AdScheduler> ref) {
            schedulerRef = ref;
        }

        @Override
        public final void run() {
            AdScheduler rm = schedulerRef.get();
            if (rm != null) {
                rm.runPendingTasks();
            }
        }
    }

    /**
     * Copy-on-write list, so items can be removed while a for-each loop walks its snapshot.
     */
    public final CopyOnWriteArrayList<ScheduledItem> pending;


    public AdScheduler(JobListener jobListener, AsyncExecutor ex, AppSupport repo, NetworkMonitor nm) {
        listener = jobListener;
        executor = ex;
        repository = repo;
        pending = new CopyOnWriteArrayList<>();
        networkMonitor = nm;
        checker = new SchedulerRunnable(new WeakReference<>(this));
    }

    @Override
    public final synchronized void removeMatchingAds() {
        ArrayList<ScheduledItem> toRemove = new ArrayList<>();
        for(ScheduledItem item : pending) {
            // Drops every queued job whose tag equals this fixed literal, whether or not it is
            // due.
            if(item.item.tag.equals("w5.if")) {
                toRemove.add(item);
            }
        }
        pending.removeAll(toRemove);
    }

    public final synchronized void runPendingTasks() {
        long now = SystemClock.uptimeMillis();

        long minTime = Long.MAX_VALUE;
        long networkQueue = 0;
        for (ScheduledItem item : pending) {
            // Example: a job queued at uptime 1000 with delay 500 has time 1500; a run at 1200
            // skips it and records 1500 as minTime.
            if (now >= item.time) {
                boolean schedule = true;

                // Jobs with networkType 1 stay queued while the monitor reports -1. They are
                // counted and add nothing to minTime, so only the network listener or a later call
                // retries them.
                if (item.item.networkType == 1) {
                    // check connection
                    if (networkMonitor.getNetworkType() == -1) {
                        schedule = false;
                        networkQueue += 1;
                    }
                }

                if (schedule) {
                    pending.remove(item);
                    executor.execute(new JobRunnable(item.item, listener, this, repository));
                }
            } else {
                minTime = Math.min(minTime, item.time);
            }
        }

        if (minTime != Long.MAX_VALUE) {
            // Reposting only when the time changes avoids re-adding the same wake-up;
            // removeCallbacks first drops any earlier post of checker.
            if (minTime != nextRunTime) {
                mainHandler.removeCallbacks(checker);
                mainHandler.postAtTime(checker, tag, minTime);
            }
        }

        nextRunTime = minTime;

        // Any held job keeps the listener registered. With none, the listener is removed, and the
        // monitor keeps listening only if other listeners remain.
        if (networkQueue > 0) {
            // we have queued network request so start network listener
            networkMonitor.listeners.add(runnable);
            networkMonitor.setListening(true);
        } else {
            CopyOnWriteArraySet listeners = networkMonitor.listeners;
            listeners.remove(runnable);
            networkMonitor.setListening(!listeners.isEmpty());
        }
    }

    @Override
    public final synchronized void schedule(Job job) {
        Job info = job.copy();
        String tag = info.tag;
        long delayMs = info.delayMs;
        // The delay is moved into the due time, so the queued copy carries zero delay.
        info.delayMs = 0L;
        // A unique job replaces every queued job with the same tag, including ones not yet due.
        if (info.unique) {
            // remove others with the same tag
            for (ScheduledItem item : pending) {
                if (item.item.tag.equals(tag)) {
                    pending.remove(item);
                }
            }
        }

        pending.add(new ScheduledItem(SystemClock.uptimeMillis() + delayMs, info));
        // Running at once lets a zero-delay job start immediately and resets the wake-up to
        // account for the new item.
        runPendingTasks();
    }
}
