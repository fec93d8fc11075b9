package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Holds the fragments (added, and active by id) and the last result delivered to it. */
public class ResultSink {
    public final ArrayList added = new ArrayList();
    public final HashMap fragmentsByWho = new HashMap();
    public Result result;

    public List getActiveFragments() {
        ArrayList active = new ArrayList();
        for (Object fragment : fragmentsByWho.values()) {
            if (fragment != null) {
                active.add(fragment);
            }
        }
        return active;
    }

    public void deliver(Result result) {
        this.result = result;
    }
}
