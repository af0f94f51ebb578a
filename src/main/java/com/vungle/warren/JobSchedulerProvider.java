/*
 * Service-locator factory creating a JobScheduler around the JobManager component fetched from the
 * locator.
 */
package com.vungle.warren;

import tasks.JobManager;
import tasks.JobScheduler;

public final class JobSchedulerProvider extends ServiceLocator.Factory {
  public final ServiceLocator locator;

  @Override
  public Object create() {
    return new JobScheduler(locator.getComponent(JobManager.class));
  }

  public JobSchedulerProvider(ServiceLocator locator) {
    this.locator = locator;
  }
}
