/*
 * Holds a mode, start and end coordinates, and the current and previous lifecycle states.
 */
package unnamed;

public final class StateHolder {
    public int endX;
    public int endY;
    public int mode;
    public LifecycleState lifecycleState;
    public LifecycleState previousState;
    public int startX;
    public int startY;

    public StateHolder() {
        this.mode = 9;
        this.previousState = LifecycleState.RESUMED;
        this.lifecycleState = LifecycleState.RESUMED;
    }

    /**
     * Ignores its argument and leaves every field at its Java default: zeros and null states.
     */
    public StateHolder(int i) {
    }
}
