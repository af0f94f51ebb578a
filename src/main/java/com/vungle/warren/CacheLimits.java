/*
 * Cache size settings where only the enabled flag comes from the Builder and the byte sizes are
 * fixed.
 */
package com.vungle.warren;

public final class CacheLimits {
    public final boolean enabled;
    public final long minSizeBytes;
    public final long maxSizeBytes;
    public final long limitBytes;

    public CacheLimits(Builder builder) {
        minSizeBytes = 50 * 1024 * 1024L;
        // 50 MiB is 52,428,800 bytes, so the max is 1 MiB more, 53,477,376 bytes; the limit is 100
        // MiB, 104,857,600 bytes.
        maxSizeBytes = minSizeBytes + (1024L * 1024L);
        limitBytes = 100 * 1024 * 1024L;
        enabled = builder.enabled;
    }

    public static final class Builder {
        public boolean enabled;
    }
}
