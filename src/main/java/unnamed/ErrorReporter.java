package unnamed;

public final class ErrorReporter {

    /** Reports a problem the caller recovers from. */
    public static void report(String message) {
        System.err.println(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
