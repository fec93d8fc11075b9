package unnamed;

import java.util.Iterator;

/** Iterator whose remove always fails. */
public abstract class BaseIterator implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
