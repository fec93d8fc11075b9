package unnamed;

/** Receives a message, a success flag and an extra text (such as a download link). */
public interface StatusCallback {
    Object invoke(Object message, Boolean success, String extra);
}
