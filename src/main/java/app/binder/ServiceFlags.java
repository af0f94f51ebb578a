/*
 * Holds one shared flag value, set to zero when the class initializes.
 */
package app.binder;

public final class ServiceFlags {

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        ServiceFlags.class.getClassLoader();
    }
}
