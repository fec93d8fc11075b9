package unnamed;

import java.util.ArrayList;

/**
 * A position in the dependency graph. Targets are the nodes it depends on; dependents depend on
 * it.
 */
public final class DependencyNode {
    public final ArrayList<DependencyNode> dependents = new ArrayList<>();
    public final ArrayList<DependencyNode> targets = new ArrayList<>();
    public boolean delegated;
    public boolean resolved;
    public int type;
    public int value;

    // Fixes the value once; later calls are ignored until reset.
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
    }

    public void reset() {
        targets.clear();
        dependents.clear();
        resolved = false;
        delegated = false;
        value = 0;
    }
}
