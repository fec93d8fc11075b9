package unnamed;

/** A two-argument callback, such as (result, error message). */
public interface ErrorCallback {
    Object invoke(Object first, Object second);
}
