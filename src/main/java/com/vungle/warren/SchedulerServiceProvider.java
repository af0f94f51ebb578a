/*
 * Builds a SchedulerService around the container's Scheduler. Each create call looks the Scheduler
 * up again and returns a new service.
 */
package com.vungle.warren;

import jobs.Scheduler;

/**
 * Wraps the container's Scheduler in a new SchedulerService.
 */
public final class SchedulerServiceProvider extends ServiceLocator.Provider {

    public final ServiceLocator container;

    public SchedulerServiceProvider(ServiceLocator container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        return new SchedulerService(container.get(Scheduler.class));
    }
}
