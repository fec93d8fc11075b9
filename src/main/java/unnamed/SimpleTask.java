package unnamed;

/** Tells the success listener on the thread that runs it. */
public final class SimpleTask implements Runnable {
    public final SessionSuccessListener listener;
    public final int kind;

    public SimpleTask(SessionSuccessListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onSuccess();
    }
}
