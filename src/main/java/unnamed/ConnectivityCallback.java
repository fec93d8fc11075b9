/*
 * Logs under the tag SecurePlayer when a network becomes available or is lost; the context,
 * manager and monitor are stored but not used in these callbacks.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

/** Logs network changes while the app runs. */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final NetworkMonitor monitor;

    public ConnectivityCallback(Context context, ConnectivityManager connectivityManager, NetworkMonitor monitor) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.monitor = monitor;
    }

    /**
     * Called for each network that becomes usable while this callback is registered.
     */
    @Override
    public void onAvailable(Network network) {
        Log.d("SecurePlayer", "network available: " + network);
    }

    @Override
    public void onLost(Network network) {
        Log.d("SecurePlayer", "network lost: " + network);
    }
}
