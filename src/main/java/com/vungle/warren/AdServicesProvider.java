/*
 * Service-locator provider whose create builds an AdServices from the locator's AdStore, SdkState,
 * Persistence, VungleApiClient, Scheduler and Settings.Config entries, plus the object returned by
 * the Utilities service's get().
 */
package com.vungle.warren;

import cache.Settings;
import jobs.Scheduler;

public final class AdServicesProvider extends ServiceLocator.Provider {

    public final ServiceLocator container;

    public AdServicesProvider(ServiceLocator container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        return new AdServices(container.get(AdStore.class),
                container.get(SdkState.class),
                container.get(com.vungle.warren.persistence.Persistence.class),
                container.get(VungleApiClient.class),
                container.get(Scheduler.class),
                container.get(Settings.Config.class),
                container.get(com.vungle.warren.utility.Utilities.class).get());
    }
}
