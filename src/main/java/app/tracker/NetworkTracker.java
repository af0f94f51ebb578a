/*
 * Reports the default network's state, taking the first value directly and then recomputing it
 * whenever the default-network callback says capabilities changed or the network was lost.
 */
package app.tracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Tracks the default network: connected, validated, metered and not roaming. */
public final class NetworkTracker extends ConstraintTracker<NetworkState> {
    private final ConnectivityManager connectivityManager;

    /**
     * Both callbacks ignore the network passed in and query the active network afresh.
     */
    private final ConnectivityManager.NetworkCallback callback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    setState(getActiveNetworkState());
                }

                @Override
                public void onLost(Network network) {
                    setState(getActiveNetworkState());
                }
            };

    public NetworkTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        connectivityManager =
                (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkState getInitialState() {
        return getActiveNetworkState();
    }

    @Override
    public void startTracking() {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    public void stopTracking() {
        // Unregistering needs the very callback object that was registered, which is why it is
        // kept in a field.
        connectivityManager.unregisterNetworkCallback(callback);
    }

    NetworkState getActiveNetworkState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network info, connected and notRoaming are both false.
        boolean connected = info != null && info.isConnected();
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Validated means the system found that the network reaches the internet. Metered comes
        // from a separate query.
        boolean validated = capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean notRoaming = info != null && !info.isRoaming();
        // The four values go to NetworkState in the order connected, validated, metered,
        // notRoaming.
        return new NetworkState(connected, validated, connectivityManager.isActiveNetworkMetered(),
                notRoaming);
    }
}
