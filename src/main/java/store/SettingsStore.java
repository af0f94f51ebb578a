package store;

import indicator.IndicatorOptions;

/**
 * The indicator options that the drawing reads.
 */
public final class SettingsStore {

    public final IndicatorOptions options;

    public SettingsStore(IndicatorOptions options) {
        this.options = options;
    }
}
