package io.reactivex.internal.schedulers;

import io.reactivex.Scheduler;

/** The app's own scheduler that runs its work on RxJava's trampoline (the calling thread, queued). */
public final class try__2 extends Scheduler {
    @Override
    public Worker createWorker() {
        return TrampolineScheduler.instance().createWorker();
    }
}
