// Stand-in for androidx.media3 Util: callback dispatcher delivering an update to a Consumer target.
package androidx.media3.common.util;

import java.util.function.Consumer;

public final class Util {
    private Util() {}

    /** Callback dispatcher: hands the update to the target when it is a Consumer. */
    @SuppressWarnings("unchecked")
    public static void b(Object target, Object update) {
        if (target instanceof Consumer) ((Consumer<Object>) target).accept(update);
    }
}
