// Plain stand-in for a Vungle SDK ad model: only the id it carries.
package com.vungle.warren.model;

public class AdMetadata {
    public final String id;

    public AdMetadata(String id) {
        this.id = id;
    }
}
