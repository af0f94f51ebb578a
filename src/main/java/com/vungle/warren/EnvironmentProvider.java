/*
 * Service-locator provider whose create returns a new Environment.
 */
package com.vungle.warren;

import com.vungle.warren.utility.Environment;

public final class EnvironmentProvider extends ServiceLocator.Provider {
    @Override
    public final Object create() {
        return new Environment();
    }
}
