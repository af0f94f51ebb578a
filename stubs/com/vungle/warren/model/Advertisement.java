// Plain stand-in for the Vungle SDK's stored ad: its placement, event id, config and state.
package com.vungle.warren.model;

import com.vungle.warren.AdConfig;
import com.vungle.warren.persistence.Keyed;

public class Advertisement implements Keyed {
    public static final int READY = 1;

    public final String id;
    public final String placementId;
    public final String eventId;
    public final AdConfig adConfig;
    public int state;

    public Advertisement(String id, String placementId, String eventId, AdConfig adConfig) {
        this.id = id;
        this.placementId = placementId;
        this.eventId = eventId;
        this.adConfig = adConfig;
    }

    @Override
    public String getId() {
        return id;
    }
}
