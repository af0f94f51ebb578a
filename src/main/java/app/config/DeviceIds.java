/*
 * Two public, mutable id strings with no constructor, so both stay null until assigned directly.
 */
package app.config;

import annotations.Alias;

public final class DeviceIds {
    @Alias("android_id")
    public String androidId;
    @Alias("app_set_id")
    public String appSetId;
}
