package unnamed;

import java.util.WeakHashMap;

public final class ViewStates {
    // Per-view state, keyed weakly so views can still be collected.
    public static final WeakHashMap<Object, Object> tags = new WeakHashMap<>();
}
