package io.reactivex.internal.schedulers;

import io.reactivex.Scheduler;

/** The app's own scheduler that runs its work on RxJava's new thread for each worker. */
public final class goto__2 extends Scheduler {
    private final Scheduler scheduler = new NewThreadScheduler();

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
