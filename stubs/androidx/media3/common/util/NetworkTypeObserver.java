// Stand-in for androidx.media3 NetworkTypeObserver: tells listeners the current network type.
package androidx.media3.common.util;

public final class NetworkTypeObserver {
    public interface Listener { void onNetworkTypeChanged(int networkType); }

    public int networkType;

    /** Callback dispatcher: reports the current network type to the listener. */
    public static void a(NetworkTypeObserver observer, Listener listener) { listener.onNetworkTypeChanged(observer.networkType); }
}
