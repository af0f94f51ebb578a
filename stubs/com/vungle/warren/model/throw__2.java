// Plain stand-in for a Vungle SDK report model (minified name): only the play time it records.
package com.vungle.warren.model;

public class throw__2 {
    // Milliseconds played so far.
    public long catch__3;
}
