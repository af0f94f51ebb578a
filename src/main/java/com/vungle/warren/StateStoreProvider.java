/*
 * Service-locator factory that builds a StateStore from the locator's context, the Persistence and
 * Timeouts components, and a JSON converter from Utilities.
 */
package com.vungle.warren;

import com.vungle.warren.persistence.Persistence;
import com.vungle.warren.utility.JsonConverter;
import com.vungle.warren.utility.Timeouts;
import com.vungle.warren.utility.Utilities;

import state.StateStore;

public final class StateStoreProvider extends ServiceLocator.Factory {
    public final ServiceLocator locator;

    @Override
    public Object create() {
        Utilities utilities = locator.getComponent(Utilities.class);
        Persistence persistence = locator.getComponent(Persistence.class);
        // Uses the database converter from getDbJsonConverter, not the getJsonConverter that
        // DatabaseProvider passes to Persistence.
        JsonConverter jsonConverter = utilities.getDbJsonConverter();
        Timeouts timeouts = locator.getComponent(Timeouts.class);

        return new StateStore(locator.context, persistence, jsonConverter, timeouts);
    }

    public StateStoreProvider(ServiceLocator locator) {
        this.locator = locator;
    }
}
