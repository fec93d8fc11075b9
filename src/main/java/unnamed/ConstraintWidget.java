package unnamed;

/**
 * A widget of the constraint solver with its position and its horizontal and vertical runs.
 */
public class ConstraintWidget {
    public int positionX;
    public int positionY;
    // A View visibility value, such as View.GONE.
    public int visibility;
    public WidgetRun horizontalRun;
    public WidgetRun verticalRun;
}
