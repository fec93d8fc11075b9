/*
 * Holds a volatile callback reference and a CopyOnWriteArraySet of listeners that can be iterated
 * while others add or remove.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    public volatile androidx.activity.a backCallback;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
