// Plain stand-in for the Vungle SDK's AdConfig base: holds the config it wraps.
package com.vungle.warren;

public class AdConfigBase {
    public final AdConfig adConfig;

    public AdConfigBase(AdConfig adConfig) {
        this.adConfig = adConfig;
    }
}
