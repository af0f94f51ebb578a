// Plain stand-in for the Vungle SDK's timeouts: the one wait it is given.
package com.vungle.warren.utility;

public class Timeouts {
    private final long timeoutMillis;

    public Timeouts(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
