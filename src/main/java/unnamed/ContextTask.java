package unnamed;

import android.content.Context;

/** Startup work with the application context; kind 4 marks startup ready once the security gate has passed. */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) StartupState.startupLatch.countDown();
    }
}
