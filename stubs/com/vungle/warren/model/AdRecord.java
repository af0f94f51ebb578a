// Plain stand-in for the Vungle SDK's stored ad record: its id, state and size.
package com.vungle.warren.model;

import com.vungle.warren.AdConfig;
import com.vungle.warren.persistence.Keyed;

public class AdRecord implements Keyed {
    public final String id;
    public int state;
    public AdConfig.AdSize adSize;

    public AdRecord(String id, int state, AdConfig.AdSize adSize) {
        this.id = id;
        this.state = state;
        this.adSize = adSize;
    }

    @Override
    public String getId() {
        return id;
    }

    public boolean isValid() {
        return id != null && !id.isEmpty();
    }

    public AdConfig.AdSize getAdSize() {
        return adSize;
    }
}
