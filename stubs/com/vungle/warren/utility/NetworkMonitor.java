// Plain stand-in for the Vungle SDK's network monitor: reads ConnectivityManager, tells its listeners when a network comes.
package com.vungle.warren.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Reports the active network type and, while listening is on, tells every listener when the
 * default network becomes available.
 */
public class NetworkMonitor {
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final ConnectivityManager connectivity;
    private ConnectivityManager.NetworkCallback callback;

    NetworkMonitor(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkMonitor create(Context context) {
        return new NetworkMonitor(context);
    }

    // The active network's ConnectivityManager type, -1 when none is connected.
    public int getNetworkType() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public synchronized void setListening(boolean listening) {
        // Returns early when already in the asked state, so at most one callback is registered and
        // unregister is never given a null callback.
        if (listening == (callback != null)) {
            return;
        }
        if (listening) {
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    for (Listener listener : listeners) {
                        listener.onNetworkAvailable();
                    }
                }
            };
            connectivity.registerDefaultNetworkCallback(callback);
        } else {
            connectivity.unregisterNetworkCallback(callback);
            callback = null;
        }
    }

    public interface Listener {
        void onNetworkAvailable();
    }
}
