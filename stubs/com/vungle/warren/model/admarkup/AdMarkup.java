// Plain stand-in for the Vungle SDK's ad markup: only the event id it carries.
package com.vungle.warren.model.admarkup;

public class AdMarkup {
    private final String eventId;

    public AdMarkup(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
