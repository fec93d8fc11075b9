package unnamed;

import java.util.AbstractList;
import java.util.Objects;

/** Immutable list over the first size slots of an array. */
public class FrozenList extends AbstractList {
    public final Object[] array;
    public final int size;

    public FrozenList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static FrozenList fromArray(Object[] array, int size) {
        return new FrozenList(array, size);
    }

    @Override
    public Object get(int index) {
        return array[Objects.checkIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ReadOnlyIterator listIterator(int index) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " out of 0.." + size);
        }
        return new ReadOnlyIterator(array, size, index);
    }
}
