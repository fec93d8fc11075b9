package unnamed;

public final class ListenerEntry {
    /** Marks a listener list that was already taken. */
    public static final ListenerEntry TOMBSTONE = new ListenerEntry();
}
