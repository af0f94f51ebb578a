// Plain stand-in for the Vungle SDK's analytics event: only its id.
package com.vungle.warren.model;

import com.vungle.warren.persistence.Keyed;

public class Event implements Keyed {
    public final String id;

    public Event(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
