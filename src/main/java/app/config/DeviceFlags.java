/*
 * Groups three device flags that are set once by the constructor; each is a boxed Boolean, so any
 * of them may be null.
 */
package app.config;

import annotations.Alias;

public final class DeviceFlags {
    @Alias("is_sideload_enabled")
    private Boolean isSideloadEnabled;
    @Alias("sd_card_available")
    private Boolean sdCardAvailable;
    @Alias("sound_enabled")
    private Boolean soundEnabled;

    /**
     * Builds the device's sideload, sd card and sound flags.
     */
    public DeviceFlags(
            Boolean isSideloadEnabled,
            Boolean sdCardAvailable,
            Boolean soundEnabled) {
        this.isSideloadEnabled = isSideloadEnabled;
        this.sdCardAvailable = sdCardAvailable;
        this.soundEnabled = soundEnabled;
    }
}
