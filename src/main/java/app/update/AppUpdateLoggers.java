/*
 * Provides a single shared logger whose tag is fixed when the class initializes.
 */
package app.update;

public final class AppUpdateLoggers {

    public static final TagLogger logger = new TagLogger("PhoneskyVerificationUtils");
}
