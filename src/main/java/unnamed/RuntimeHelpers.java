package unnamed;

public final class RuntimeHelpers {

    /** Iterator states 1 ready, 2 not ready, 3 done, 4 failed map to indexes 0 to 3. */
    public static int stateIndex(int state) {
        return state - 1;
    }
}
