package com.vungle.warren;

import tasks.JobManager;
import tasks.JobScheduler;

public final class DataProvider extends ServiceLocator.Factory {
  public final ServiceLocator locator;

  @Override
  public Object create() {
    // Builds the JobScheduler on top of the locator's JobManager.
    return new JobScheduler(locator.getComponent(JobManager.class));
  }

  public DataProvider(ServiceLocator locator) {
    this.locator = locator;
  }
}
