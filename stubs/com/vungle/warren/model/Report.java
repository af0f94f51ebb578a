// Plain stand-in for a Vungle SDK report model: only the play time it records.
package com.vungle.warren.model;

public class Report {
    // Milliseconds played so far.
    public long durationMillis;
}
