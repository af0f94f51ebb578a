/*
 * Holds one COPPA flag, set once by the constructor; it is a primitive, so it is never null.
 */
package app.config;

import annotations.Alias;

public final class CoppaConsent {
    @Alias("is_coppa")
    private boolean isCoppa;

    public CoppaConsent(boolean isCoppa) {
        this.isCoppa = isCoppa;
    }
}
