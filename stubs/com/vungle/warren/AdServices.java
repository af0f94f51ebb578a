// Plain stand-in for the Vungle SDK's ad services: holds the services it is built from.
package com.vungle.warren;

import cache.Settings;
import com.vungle.warren.persistence.Persistence;
import java.util.concurrent.ExecutorService;
import jobs.Scheduler;

public class AdServices {
    public final AdStore adStore;
    public final SdkState sdkState;
    public final Persistence persistence;
    public final VungleApiClient apiClient;
    public final Scheduler scheduler;
    public final Settings.Config config;
    public final ExecutorService executor;

    public AdServices(AdStore adStore, SdkState sdkState, Persistence persistence,
            VungleApiClient apiClient, Scheduler scheduler, Settings.Config config,
            ExecutorService executor) {
        this.adStore = adStore;
        this.sdkState = sdkState;
        this.persistence = persistence;
        this.apiClient = apiClient;
        this.scheduler = scheduler;
        this.config = config;
        this.executor = executor;
    }
}
