/*
 * Schedules the given task on the holder's handler: type 0 delays it by 2000 ms, and any other
 * type by 3000 ms.
 */
package unnamed;

import android.os.Handler;

public final class DelayedPoster implements Runnable {
    public final int type;
    public final HandlerHolder holder;
    public final PendingTask task;

    public DelayedPoster(HandlerHolder holder, PendingTask task, int i) {
        this.type = i;
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The handler is read at run time; if it is null then, nothing is scheduled and
                // the task is dropped without notice.
                Handler handler = this.holder.handler;
                if (handler != null) {
                    handler.postDelayed(this.task, 2000L);
                    return;
                }
                return;
            default:
                Handler handler2 = this.holder.handler;
                if (handler2 != null) {
                    handler2.postDelayed(this.task, 3000L);
                    return;
                }
                return;
        }
    }
}
