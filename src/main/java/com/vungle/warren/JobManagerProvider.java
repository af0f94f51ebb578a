/*
 * Service-locator factory creating a JobManager from the locator's context and its JobCreator
 * component.
 */
package com.vungle.warren;

import tasks.JobCreator;
import tasks.JobManager;

public final class JobManagerProvider extends ServiceLocator.Factory {
  public final ServiceLocator locator;

  @Override
  public Object create() {
    return new JobManager(locator.context, locator.getComponent(JobCreator.class));
  }

  public JobManagerProvider(ServiceLocator locator) {
    this.locator = locator;
  }
}
