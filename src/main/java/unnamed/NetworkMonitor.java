package unnamed;

/** Holds the registered connectivity callback, so it is registered only once. */
public final class NetworkMonitor {
    public ConnectivityCallback callback;
}
