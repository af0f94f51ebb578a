/*
 * Service-locator factory that builds an ApiRunner from the locator's context, job manager, Vungle
 * API client, the API object taken from Utilities and the job creator, each fetched from the
 * locator when create() runs.
 */
package com.vungle.warren;

import com.vungle.warren.utility.Utilities;

import api.ApiRunner;
import tasks.JobCreator;
import tasks.JobManager;

public final class ApiProvider extends ServiceLocator.Factory {
  public final ServiceLocator locator;

  @Override
  public Object create() {
    Utilities utilities = locator.getComponent(Utilities.class);
    return new ApiRunner(
        locator.context,
        locator.getComponent(JobManager.class),
        locator.getComponent(VungleApiClient.class),
        utilities.getVungleApi(),
        locator.getComponent(JobCreator.class));
  }

  public ApiProvider(ServiceLocator locator) {
    this.locator = locator;
  }
}
