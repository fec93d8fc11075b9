// Stand-in for androidx.media3 SimpleBasePlayer: keeps the last state update it was handed.
package androidx.media3.common;

public abstract class SimpleBasePlayer {
    public Object state;

    /** Callback dispatcher: stores the state update on the player. */
    public static void p(SimpleBasePlayer player, Object stateUpdate) { player.state = stateUpdate; }
}
