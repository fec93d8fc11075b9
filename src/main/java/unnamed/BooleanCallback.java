package unnamed;

/** Receives a Boolean result (or an error). */
public interface BooleanCallback {
    Object invoke(Object value);
}
