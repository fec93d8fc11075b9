package unnamed;

/** Holds the callback of a network request. */
public final class NetworkHolder {
    public FailureCallback callback;
}
