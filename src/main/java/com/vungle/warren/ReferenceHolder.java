/*
 * Holds three atomic references, for a full-ad callback, an init callback and cache limits,
 * readable and replaceable across threads.
 */
package com.vungle.warren;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final AtomicReference<FullAdCallback> fullAdRef = new AtomicReference<>();
    public final AtomicReference<InitCallback> errorListenerRef = new AtomicReference<>();
    public final AtomicReference<CacheLimits> adRef = new AtomicReference<>();
}
