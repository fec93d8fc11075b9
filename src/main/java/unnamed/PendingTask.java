package unnamed;

/** A task that DelayedPoster posts after a delay. */
public interface PendingTask extends Runnable {
}
