package unnamed;

/** The value returned by callbacks that have no result. */
public final class UnitHolder {
    public static final UnitHolder INSTANCE = new UnitHolder();

    private UnitHolder() {
    }

    @Override
    public String toString() {
        return "Unit";
    }
}
