/*
 * Pairs an IndicatorOptions with a SettingsStore built from the same options. It also holds a
 * mutable Value handler that stays null until assigned from outside.
 */
package app.settings;

import indicator.IndicatorOptions;
import store.SettingsStore;
import values.Value;

public final class SettingsHolder {
    public interface Listener {
    }

    public final IndicatorOptions settings;
    public final SettingsStore store;

    public Value handler;

    public SettingsHolder(IndicatorOptions settings) {
        this.settings = settings;
        this.store = new SettingsStore(settings);
    }
}
