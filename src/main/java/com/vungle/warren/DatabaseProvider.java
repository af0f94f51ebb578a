/*
 * Service-locator factory that builds Persistence from the locator's context, the JobRunner
 * component, and the JSON converter and file paths taken from Utilities, all resolved when
 * create() runs.
 */
package com.vungle.warren;

import com.vungle.warren.persistence.Persistence;
import com.vungle.warren.utility.Utilities;

import tasks.JobRunner;

public final class DatabaseProvider extends ServiceLocator.Factory {
    public final ServiceLocator locator;

    @Override
    public Object create() {
        Utilities utilities = locator.getComponent(Utilities.class);
        JobRunner jobRunner = locator.getComponent(JobRunner.class);
        return new Persistence(locator.context, jobRunner, utilities.getJsonConverter(),
                utilities.getFilePaths());
    }

    public DatabaseProvider(ServiceLocator locator) {
        this.locator = locator;
    }
}
