package unnamed;

public final class Checks {

    /** Scrambles the hash code so nearby codes land in distant table slots. */
    public static int spreadHash(Object obj) {
        return 0x1b873593 * Integer.rotateLeft(obj.hashCode() * 0xcc9e2d51, 15);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean matches(Object a, Object b) {
        return areEqual(a, b);
    }

    /** Rethrows a result that is a failure. */
    public static void checkResult(Object result) {
        if (result instanceof RuntimeException e) {
            throw e;
        }
        if (result instanceof Error e) {
            throw e;
        }
        if (result instanceof Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
