package unnamed;

/** Told when session registration fails: (message, FALSE, extra). */
public interface SessionFailureListener extends StatusCallback {
}
