package unnamed;

/**
 * A barrier placed at the extreme side of its referenced widgets. Types 0-3 are left, right, top
 * and bottom.
 */
public final class Barrier extends ConstraintWidget {
    public int barrierType;
    public int margin;
    public boolean allowsGoneWidget = true;
    public ConstraintWidget[] mWidgets = new ConstraintWidget[4];
    public int mWidgetsCount;
}
