package unnamed;

/** An error passed to a callback. */
public final class ErrorResult {
    public Object error;
}
