package unnamed;

import android.os.Handler;

/** Holds the (possibly null) Handler used by DelayedPoster. */
public final class HandlerHolder {
    public Handler handler;
}
