/*
 * Lock-based versions of the atomic operations on a PendingResult. Every compare-and-set and take
 * runs while holding that PendingResult's monitor, so these calls on the same object never
 * overlap. The take methods put a TOMBSTONE marker in place and return whatever was there before.
 * setNext and setThread write plain fields with no lock.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends AtomicSupport
{
	@Override
	public final void setNext(WaiterEntry waiter, WaiterEntry next)
	{
		waiter.next = next;
	}

	@Override
	public final void setThread(WaiterEntry waiter, Thread thread)
	{
		waiter.thread = thread;
	}

	@Override
	public final boolean compareAndSetListeners(PendingResult result, ListenerEntry expected, ListenerEntry update)
	{
		synchronized(result) {
			// == compares references, so an equal but distinct object does not count as a match
			// and nothing is written.
			if(result.listeners == expected) {
				result.listeners = update;
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final boolean compareAndSetValue(PendingResult result, Object expected, Object update)
	{
		synchronized(result) {
			if(result.value == expected) {
				result.value = update;
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final boolean compareAndSetWaiters(PendingResult result, WaiterEntry expected, WaiterEntry update)
	{
		synchronized(result) {
			if(result.waiters == expected) {
				result.waiters = update;
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns the current listeners and leaves TOMBSTONE in their place. A second call returns
	 * TOMBSTONE itself, which tells the caller the listeners were already taken.
	 */
	@Override
	public final ListenerEntry takeListeners(PendingResult result)
	{
		ListenerEntry listeners;
		synchronized(result)
		{
			listeners = result.listeners;
			// Skipping the write when the field already holds TOMBSTONE means repeated calls
			// change nothing.
			if(listeners != ListenerEntry.TOMBSTONE)  {
				result.listeners = ListenerEntry.TOMBSTONE;
			}
		}
		return listeners;
	}

	/**
	 * Works like takeListeners but for the waiter list: it returns the old head and leaves
	 * WaiterEntry.TOMBSTONE behind.
	 */
	@Override
	public final WaiterEntry takeWaiters(PendingResult result)
	{
		WaiterEntry waiters;
		synchronized(result) 
		{
			waiters = result.waiters;
			if(waiters !=  WaiterEntry.TOMBSTONE) {
				result.waiters = WaiterEntry.TOMBSTONE;
			}
		}
		return waiters;
	}
}
