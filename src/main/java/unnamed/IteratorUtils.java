package unnamed;

public final class IteratorUtils {

    /** Called when an iterator failed while computing a value: it cannot be used any more. */
    public static void markDone() {
        throw new IllegalStateException();
    }
}
