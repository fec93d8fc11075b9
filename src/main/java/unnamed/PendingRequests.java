package unnamed;

/** Callbacks waiting on each request key; guard PENDING with LOCK. */
public final class PendingRequests {
    public static final Object LOCK = new Object();
    public static final StringArrayMap PENDING = new StringArrayMap();
}
