/*
 * Service-locator provider whose create builds a Cache from the locator's Android context.
 */
package com.vungle.warren;

import cache.Cache;

public final class CacheProvider extends ServiceLocator.Provider {

    public final ServiceLocator container;

    public CacheProvider(ServiceLocator container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        return new Cache(container.context);
    }
}
