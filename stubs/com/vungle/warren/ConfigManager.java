// Plain stand-in for the Vungle SDK's config manager: holds its persistence and network monitor.
package com.vungle.warren;

import com.vungle.warren.persistence.Persistence;
import com.vungle.warren.utility.NetworkMonitor;

public class ConfigManager {
    public final Persistence persistence;
    public final NetworkMonitor networkMonitor;

    public ConfigManager(Persistence persistence, NetworkMonitor networkMonitor) {
        this.persistence = persistence;
        this.networkMonitor = networkMonitor;
    }
}
