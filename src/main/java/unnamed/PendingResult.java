/*
 * Volatile slots for a result, its listener chain and its waiter chain.
 */
package unnamed;

public final class PendingResult {
    public volatile Object value;
    public volatile ListenerEntry listeners;
    public volatile WaiterEntry waiters;
}
