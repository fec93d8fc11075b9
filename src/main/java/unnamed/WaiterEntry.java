package unnamed;

public final class WaiterEntry {
    /** Marks a waiter list that was already taken. */
    public static final WaiterEntry TOMBSTONE = new WaiterEntry();
    public volatile Thread thread;
    public volatile WaiterEntry next;
}
