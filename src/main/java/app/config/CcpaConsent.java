/*
 * Holds a single CCPA consent status string, set once through the constructor.
 */
package app.config;

import annotations.Alias;

public final class CcpaConsent {
    @Alias("status")
    private String status;

    public CcpaConsent(String status) {
        this.status = status;
    }
}
