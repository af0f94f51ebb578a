/*
 * Service-locator provider whose create builds a ConfigManager from the locator's Persistence and
 * a NetworkMonitor made by NetworkMonitor.create with the locator's context.
 */
package com.vungle.warren;

import com.vungle.warren.utility.NetworkMonitor;

public final class ConfigProvider extends ServiceLocator.Provider {
    public final ServiceLocator container;

    public ConfigProvider(ServiceLocator container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        return new ConfigManager(container.get(com.vungle.warren.persistence.Persistence.class), NetworkMonitor.create(container.context));
    }
}
