/*
 * Yields only the elements of a source iterator that pass a test. Each accepted element is
 * computed ahead of time in hasNext and handed out in next. In mode 0 the test is a Predicate. In
 * mode 1 the source is the FilterSpec's values, and an element passes when the spec's allowed
 * collection contains it. The state field links the two calls: hasNext fills nextValue and marks
 * it ready, and next consumes it and marks the iterator not ready again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilterIterator extends BaseIterator {

    /**
     * 0 selects the Predicate test and 1 the FilterSpec membership test; the filter field is cast
     * to match.
     */
    public int mode;
    public Object filter;
    /**
     * 1 means a value is pending, 2 not yet computed, 3 source exhausted, and 4 failed or
     * mid-computation.
     */
    public int state = 2; // STATE_NOT_READY
    public Object nextValue;
    public Iterator source;

    /** Filter values mode. */
    public FilterIterator(FilterSpec spec) {
        mode = 1;
        this.filter = spec;
        this.source = spec.values.iterator();
    }

    /** Predicate mode. */
    public FilterIterator(Iterator iterator, Predicate predicate) {
        mode = 0;
        this.source = iterator;
        this.filter = predicate;
    }

    public FilterIterator() {}

    @Override
    public boolean hasNext() {
        if (state == 4) { // FAILED
            IteratorUtils.markDone();
            return false;
        }

        // Index 0 means a value is ready, index 2 means the data has ended;
        // any other state computes the next value below.
        int stateIdx = RuntimeHelpers.stateIndex(state);
        if (stateIdx == 0) {
            return true;
        }
        if (stateIdx == 2) {
            return false;
        }

        // This stays 4 if the source or the predicate throws, so each later hasNext returns false
        // through the branch above instead of resuming half-way.
        state = 4; // FAILED until the computation completes
        int currentMode = mode;
        Object result = null;
        Object currentFilter = filter;
        Iterator currentSource = source;

        // Example with source 3, 8, 5 and a test of greater than 4: the first hasNext skips 3,
        // stores 8 and sets state 1. next returns 8 and sets state 2. The next hasNext stores 5,
        // and the one after that finds the source empty and sets state 3.
        switch (currentMode) {
            case 0:
                do {
                    if (!currentSource.hasNext()) {
                        state = 3; // END_OF_DATA
                        break;
                    }
                    Object value = currentSource.next();
                    if (((Predicate) currentFilter).apply(value)) {
                        result = value;
                        break;
                    }
                } while (true);
                break;
            default: // mode 1
                do {
                    if (!currentSource.hasNext()) {
                        state = 3; // END_OF_DATA
                        break;
                    }
                    Object value = currentSource.next();
                    if (((FilterSpec) currentFilter).allowed.contains(value)) {
                        result = value;
                        break;
                    }
                } while (true);
                break;
        }

        nextValue = result;

        if (state != 3) {
            state = 1; // HAS_NEXT
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2; // NOT_READY
        Object result = nextValue;
        // Dropping the reference keeps the iterator from holding on to the element it just
        // returned.
        nextValue = null;
        return result;
    }
}
