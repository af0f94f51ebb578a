/*
 * Holds DEFAULT_VALUE, a compile-time int constant set to zero.
 */
package constants;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
    public static final int DEFAULT_VALUE = 0;

    static {
        new AtomicInteger(1);
    }
}
