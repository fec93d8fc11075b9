/*
 * Resolves a barrier's position in a constraint layout from the positions of the widgets it
 * references, as one node in a dependency graph. buildDependencies marks the barrier's start node
 * as delegated. It then links that node to the start or end node of each referenced widget on the
 * barrier's axis. applyToWidget reduces those target values to a minimum or maximum, adds the
 * margin and resolves the node, and apply copies the resolved value into positionX or positionY.
 * buildDependencies must run before applyToWidget, because the targets list it fills is the list
 * applyToWidget scans.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class BarrierRun extends WidgetRun {
    public BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Records the edge in both directions: the given node becomes a dependent of this run's start
     * node, and the start node becomes one of its targets.
     */
    public final void addDependency(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.start;
        dependencyNode2.dependents.add(dependencyNode);
        dependencyNode.targets.add(dependencyNode2);
    }

    @Override
    public final void apply() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            // Types 0 and 1 are horizontal and types 2 and 3 are vertical, the same split that
            // buildDependencies uses to pick horizontalRun or verticalRun.
            int barrierType = ((Barrier) constraintWidget).barrierType;
            DependencyNode dependencyNode = this.start;
            if (barrierType == 0 || barrierType == 1) {
                constraintWidget.positionX = dependencyNode.value;
            } else {
                constraintWidget.positionY = dependencyNode.value;
            }
        }
    }

    @Override
    public final void applyToWidget(LayoutPass layoutPass) {
        Barrier barrier = (Barrier) this.widget;
        int barrierType = barrier.barrierType;
        DependencyNode dependencyNode = this.start;
        ArrayList targets = dependencyNode.targets;
        int size = targets.size();
        // -1 stands for "no value yet". With no targets, min stays -1 and max stays 0, so the node
        // resolves to margin - 1 or to margin.
        int min = -1;
        int max = 0;
        // Example: targets 10, 40 and 25 give min 10 and max 40. With margin 8, type 0 or 2
        // resolves to 18, and type 1 or 3 resolves to 48.
        for (int index = 0; index < size; index++) {
            int value = ((DependencyNode) targets.get(index)).value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 and 2 take the smallest start-side value, and types 1 and 3 take the largest
        // end-side value, matching the nodes gathered in buildDependencies.
        if (barrierType == 0 || barrierType == 2) {
            dependencyNode.resolve(min + barrier.margin);
        } else {
            dependencyNode.resolve(max + barrier.margin);
        }
    }

    @Override
    public final void buildDependencies() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            DependencyNode dependencyNode = this.start;
            dependencyNode.delegated = true;
            ArrayList arrayList = dependencyNode.targets;
            Barrier barrier = (Barrier) constraintWidget;
            int barrierType = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidget;
            // Type 0 gathers each referenced widget's horizontal start, type 1 its horizontal end,
            // type 2 its vertical start and type 3 its vertical end, setting the node type to 4
            // through 7 in turn. Any other barrier type adds no edges.
            if (barrierType == 0) {
                dependencyNode.type = 4;
                for (int i = 0; i < barrier.mWidgetsCount; i++) {
                    ConstraintWidget constraintWidget2 = barrier.mWidgets[i];
                    // Gone widgets count only when allowsGoneWidget is set.
                    if (allowsGoneWidget || constraintWidget2.visibility != View.GONE) {
                        DependencyNode dependencyNode2 = constraintWidget2.horizontalRun.start;
                        dependencyNode2.dependents.add(dependencyNode);
                        arrayList.add(dependencyNode2);
                    }
                }
                // Makes the barrier widget's own start and end on this axis depend on the computed
                // barrier position.
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
            } else if (barrierType == 1) {
                dependencyNode.type = 5;
                for (int i2 = 0; i2 < barrier.mWidgetsCount; i2++) {
                    ConstraintWidget constraintWidget3 = barrier.mWidgets[i2];
                    if (allowsGoneWidget || constraintWidget3.visibility != View.GONE) {
                        DependencyNode dependencyNode3 = constraintWidget3.horizontalRun.end;
                        dependencyNode3.dependents.add(dependencyNode);
                        arrayList.add(dependencyNode3);
                    }
                }
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
            } else if (barrierType == 2) {
                dependencyNode.type = 6;
                for (int i3 = 0; i3 < barrier.mWidgetsCount; i3++) {
                    ConstraintWidget constraintWidget4 = barrier.mWidgets[i3];
                    if (allowsGoneWidget || constraintWidget4.visibility != View.GONE) {
                        DependencyNode dependencyNode4 = constraintWidget4.verticalRun.start;
                        dependencyNode4.dependents.add(dependencyNode);
                        arrayList.add(dependencyNode4);
                    }
                }
                addDependency(this.widget.verticalRun.start);
                addDependency(this.widget.verticalRun.end);
            } else if (barrierType == 3) {
                dependencyNode.type = 7;
                for (int i4 = 0; i4 < barrier.mWidgetsCount; i4++) {
                    ConstraintWidget constraintWidget5 = barrier.mWidgets[i4];
                    if (allowsGoneWidget || constraintWidget5.visibility != View.GONE) {
                        DependencyNode dependencyNode5 = constraintWidget5.verticalRun.end;
                        dependencyNode5.dependents.add(dependencyNode);
                        arrayList.add(dependencyNode5);
                    }
                }
                addDependency(this.widget.verticalRun.start);
                addDependency(this.widget.verticalRun.end);
            }
        }
    }

    @Override
    public final boolean canComputeWrap() {
        // A barrier run always reports that it cannot compute a wrap size.
        return false;
    }

    @Override
    public final void reset() {
        // Clears the group link and the start node's resolved state so the run can be built and
        // solved again.
        this.group = null;
        this.start.reset();
    }
}
