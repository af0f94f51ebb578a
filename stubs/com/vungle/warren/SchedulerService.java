// Plain stand-in for the Vungle SDK's scheduler service: wraps the scheduler.
package com.vungle.warren;

import jobs.Scheduler;

public class SchedulerService {
    public final Scheduler scheduler;

    public SchedulerService(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
