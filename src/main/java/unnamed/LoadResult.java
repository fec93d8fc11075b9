package unnamed;

/** A value passed to a callback. */
public final class LoadResult {
    public Object data;
}
