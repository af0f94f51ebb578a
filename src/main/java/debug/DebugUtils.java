package debug;

public final class DebugUtils {

    /** The object's identity hash in hex, as debug strings show it. */
    public static String getHexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    private DebugUtils() {}
}
