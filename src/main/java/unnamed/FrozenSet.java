package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Immutable set; listView builds its list once and reuses it. */
public abstract class FrozenSet extends AbstractSet {
    private transient FrozenList list;

    public abstract int copyInto(Object[] target, int offset);

    public abstract Object[] backingArray();

    public abstract int backingStart();

    public abstract int backingEnd();

    public abstract boolean isPartialView();

    public abstract ReadOnlyIterator elementIterator();

    public abstract FrozenList createList();

    public final FrozenList listView() {
        FrozenList result = list;
        return result != null ? result : (list = createList());
    }

    @Override
    public final Iterator iterator() {
        return elementIterator();
    }
}
