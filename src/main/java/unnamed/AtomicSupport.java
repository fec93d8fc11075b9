/*
 * Declares atomic set, compare-and-set and take operations on a PendingResult's listeners, value
 * and waiters and on WaiterEntry links, with one static check on function arity.
 */
package unnamed;

/** Atomic updates of a PendingResult's fields. */
public abstract class AtomicSupport {

    public abstract void setNext(WaiterEntry waiter, WaiterEntry next);

    public abstract void setThread(WaiterEntry waiter, Thread thread);

    public abstract boolean compareAndSetListeners(PendingResult result, ListenerEntry expected, ListenerEntry update);

    public abstract boolean compareAndSetValue(PendingResult result, Object expected, Object update);

    public abstract boolean compareAndSetWaiters(PendingResult result, WaiterEntry expected, WaiterEntry update);

    public abstract ListenerEntry takeListeners(PendingResult result);

    public abstract WaiterEntry takeWaiters(PendingResult result);

    /** Fails with ClassCastException unless function takes arity arguments. */
    public static void checkArity(int arity, Object function) {
        // Only arity 2 with a BinaryFunction passes; any other arity fails, even when the object
        // is a BinaryFunction.
        if (arity != 2 || !(function instanceof BinaryFunction)) {
            throw new ClassCastException(function + " cannot be cast to a function of arity " + arity);
        }
    }
}
