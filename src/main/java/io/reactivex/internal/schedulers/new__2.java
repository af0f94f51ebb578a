package io.reactivex.internal.schedulers;

import io.reactivex.Scheduler;

/** The app's own scheduler that runs its work on RxJava's single shared thread. */
public final class new__2 extends Scheduler {
    private final Scheduler scheduler = new SingleScheduler();

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
