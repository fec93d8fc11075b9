/*
 * Moves one cursor back and forth between 0 and size over a shared array. next reads and then
 * advances, while previous steps back and then reads, so calling them alternately returns the same
 * element.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** List iterator over the first size slots of an array; set and add fail. */
public final class ReadOnlyIterator extends BaseIterator implements ListIterator {
    public final Object[] array;
    public final int size;
    public int position;

    /**
     * The position should lie in 0..size: with size 3 and position 3 the cursor starts at the end,
     * so only previous works.
     */
    public ReadOnlyIterator(Object[] array, int size, int position) {
        this.array = array;
        this.size = size;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return array[position++];
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return array[--position];
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return position - 1;
    }

    @Override
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
