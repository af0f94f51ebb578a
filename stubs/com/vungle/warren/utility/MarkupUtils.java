// Plain stand-in for the Vungle SDK's markup parser: the markup text is taken as the event id.
package com.vungle.warren.utility;

import com.vungle.warren.model.admarkup.AdMarkup;

public final class MarkupUtils {
    private MarkupUtils() {
    }

    public static AdMarkup parse(String markup) {
        return markup == null ? null : new AdMarkup(markup);
    }
}
