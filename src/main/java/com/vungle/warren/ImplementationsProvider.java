/*
 * Service-locator provider whose create returns a new Implementations.
 */
package com.vungle.warren;

public final class ImplementationsProvider extends ServiceLocator.Provider {
    @Override
    public final Object create() {
        return new Implementations();
    }
}
