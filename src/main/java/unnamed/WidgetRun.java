package unnamed;

/**
 * One axis of a widget in the dependency graph, bounded by a start and an end node.
 */
public abstract class WidgetRun {
    public final ConstraintWidget widget;
    public final DependencyNode start = new DependencyNode();
    public final DependencyNode end = new DependencyNode();
    // The group of runs this run was placed in while solving; null when not grouped.
    public Object group;

    public WidgetRun(ConstraintWidget constraintWidget) {
        this.widget = constraintWidget;
    }

    // Writes the solved values back to the widget.
    public abstract void apply();

    public abstract void applyToWidget(LayoutPass layoutPass);

    public abstract void buildDependencies();

    public abstract boolean canComputeWrap();

    public abstract void reset();
}
