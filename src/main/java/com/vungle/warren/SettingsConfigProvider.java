/*
 * Service-locator provider whose create returns a default-constructed Settings.Config.
 */
package com.vungle.warren;

import cache.Settings;

public final class SettingsConfigProvider extends ServiceLocator.Provider {
    public SettingsConfigProvider() {
    }

    @Override
    public final Object create() {
        return new Settings.Config();
    }
}
