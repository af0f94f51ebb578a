/*
 * Read-only view of SDK state: whether it is initialized and which placement ids it knows.
 */
package com.vungle.warren;

import java.util.Collection;

public interface SdkState {
    boolean isInitialized();
    Collection<String> getPlacementIds();
}
