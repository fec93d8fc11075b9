package unnamed;

/** A result passed to a callback. */
public final class ResultPayload {
    public Object payload;
}
