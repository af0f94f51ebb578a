/*
 * Builds a group of update-related objects in one place. A single IndicatorOptions is created
 * first and passed to both SettingsHolder and IndicatorOptionsHolder, so the two share it. Marker
 * is created separately.
 */
package app.update.di;

import indicator.IndicatorOptions;

import app.settings.Marker;

import app.settings.SettingsHolder;

import indicator.IndicatorOptionsHolder;

public final class AppUpdateComponents {
    public final IndicatorOptionsHolder updateManager;
    public final Marker updateDialogHelper;
    public final SettingsHolder updateStateMachine;
    /**
     * Reassigning this field later does not change the instance already passed to the two holders.
     */
    public IndicatorOptions updateStateHolder;

    public AppUpdateComponents() {
        updateStateHolder = new IndicatorOptions();
        updateStateMachine =
                new SettingsHolder(updateStateHolder);
        updateDialogHelper = new Marker();
        updateManager = new IndicatorOptionsHolder(updateStateHolder);
    }
}
