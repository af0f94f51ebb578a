/*
 * Collects device settings and ids, all passed in once through the constructor, and nests one
 * DeviceIds holder per platform plus one DeviceFlags holder.
 */
package app.config;

import annotations.Alias;

/**
 * Device details: battery saver, language, time zone, volume, advertising id and platform ids.
 */
public final class DeviceInfo {
    @Alias("battery_saver_enabled")
    private Boolean batterySaverEnabled;
    @Alias("language")
    private String language;
    @Alias("time_zone")
    private String timeZone;
    @Alias("volume_level")
    private Double volumeLevel;
    /**
     * The advertising id is stored under the alias ifa rather than under its field name.
     */
    @Alias("ifa")
    private String advertisingId;
    /**
     * amazonIds and androidIds share the DeviceIds type, so each one carries both an androidId and
     * an appSetId.
     */
    @Alias("amazon")
    private DeviceIds amazonIds;
    @Alias("android")
    private DeviceIds androidIds;
    @Alias("extension")
    private DeviceFlags deviceFlags;

    /**
     * Builds fully initialized device info.
     */
    public DeviceInfo(
            Boolean batterySaverEnabled,
            String language,
            String timezone,
            Double volumeLevel,
            String advertisingId,
            DeviceIds amazonIds,
            DeviceIds androidIds,
            DeviceFlags deviceFlags) {
        this.batterySaverEnabled = batterySaverEnabled;
        this.language = language;
        // The parameter is spelled timezone but fills timeZone, which carries the alias time_zone.
        this.timeZone = timezone;
        this.volumeLevel = volumeLevel;
        this.advertisingId = advertisingId;
        this.amazonIds = amazonIds;
        this.androidIds = androidIds;
        this.deviceFlags = deviceFlags;
    }
}
