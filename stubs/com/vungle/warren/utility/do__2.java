// Plain stand-in for a Vungle SDK helper (minified name): only its action type.
package com.vungle.warren.utility;

public final class do__2 {
    private do__2() {
    }

    public interface try__2 {
        void do__5();
    }
}
