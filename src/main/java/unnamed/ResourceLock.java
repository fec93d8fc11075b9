package unnamed;

import java.util.concurrent.Semaphore;

/** A single-permit lock released after a guarded runnable has finished. */
public final class ResourceLock {
    private final Semaphore semaphore = new Semaphore(1);

    public void acquire() throws InterruptedException {
        semaphore.acquire();
    }

    public void release() {
        semaphore.release();
    }
}
