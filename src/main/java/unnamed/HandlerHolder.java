package unnamed;

/** Holds a (possibly null) android.os.Handler used by DelayedPoster. */
public final class HandlerHolder {
    public Object handler;
}
