/*
 * Final AdConfigBase subclass passing its AdConfig straight to the parent constructor.
 */
package com.vungle.warren;

public final class AdConfigHolder extends AdConfigBase {

    public AdConfigHolder(AdConfig adConfig) {
        super(adConfig);
    }
}
