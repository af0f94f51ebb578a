// Plain stand-in for the Vungle SDK's placement: its id, size and template type.
package com.vungle.warren.model;

import com.vungle.warren.AdConfig;
import com.vungle.warren.persistence.Keyed;

public class Placement implements Keyed {
    public final String id;
    public final AdConfig.AdSize adSize;
    public final boolean templateAd;
    public final int templateType;

    public Placement(String id, AdConfig.AdSize adSize, boolean templateAd, int templateType) {
        this.id = id;
        this.adSize = adSize;
        this.templateAd = templateAd;
        this.templateType = templateType;
    }

    @Override
    public String getId() {
        return id;
    }

    public AdConfig.AdSize getAdSize() {
        return adSize;
    }

    public boolean isTemplateAd() {
        return templateAd;
    }
}
