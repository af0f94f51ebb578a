/*
 * Bundles the CCPA, GDPR and COPPA records, each set once by the constructor; GDPR uses the fuller
 * ConsentRecord.
 */
package app.config;

import annotations.Alias;

public final class PrivacyConfig {
    @Alias("ccpa")
    private CcpaConsent ccpaConsent;
    @Alias("gdpr")
    private ConsentRecord gdprConsent;
    @Alias("coppa")
    private CoppaConsent coppaConsent;

    public PrivacyConfig(CcpaConsent ccpaConsent, ConsentRecord gdprConsent,
        CoppaConsent coppaConsent) {
        this.ccpaConsent = ccpaConsent;
        this.gdprConsent = gdprConsent;
        this.coppaConsent = coppaConsent;
    }
}
