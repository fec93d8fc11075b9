package unnamed;

/** A player state snapshot applied via SimpleBasePlayer.p / Util.b. */
public final class StateUpdate {
    public final Object state;

    public StateUpdate(Object state) {
        this.state = state;
    }
}
