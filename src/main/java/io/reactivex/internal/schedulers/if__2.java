package io.reactivex.internal.schedulers;

import io.reactivex.Scheduler;

/** The app's own scheduler that runs its work on RxJava's fixed pool of computation threads. */
public final class if__2 extends Scheduler {
    private final Scheduler scheduler = new ComputationScheduler();

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
