package unnamed;

import java.util.ArrayList;

/**
 * Owns the fragment store and factory, and runs queued fragment transactions.
 */
public final class FragmentManager {
    public final ResultSink store;
    public final FragmentFactory factory = new FragmentFactory();
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public FragmentManager(ResultSink store) {
        this.store = store;
    }

    // Runs the queued transactions in order, including any queued while running.
    public boolean executePendingTransactions() {
        boolean ran = false;
        while (!pending.isEmpty()) {
            pending.remove(0).run();
            ran = true;
        }
        return ran;
    }
}
