package unnamed;

public final class Iterators {
    public static final BaseIterator EMPTY = new ReadOnlyIterator(new Object[0], 0, 0);
}
