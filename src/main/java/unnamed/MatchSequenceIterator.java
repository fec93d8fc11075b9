/*
 * Lazily yields the index ranges of the text that lie between successive matches, much like a
 * split. The input supplies the text and a matcher that, given the text and a start index, returns
 * a (start, length) pair or null. hasNext and next share a one-item lookahead: nextState is -1
 * when unknown, 1 when nextRange is ready and 0 when exhausted.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MatchSequenceIterator implements Iterator {
    public IndexRange nextRange;
    public int nextState;
    public int nextStart;
    public final MatcherInput input;
    public int currentStartIndex;

    /**
     * A negative length is rejected; any valid length is then replaced by 0, so iteration always
     * begins at index 0.
     */
    public MatchSequenceIterator(MatcherInput matcherInput) {
        this.input = matcherInput;
        this.nextState = -1;
        int length = matcherInput.text.length();
        if (length < 0) {
            BundleCreator.throwIllegalArgument(StringUtils.formatMessage(length, "Cannot coerce value to an empty range: maximum ", " is less than minimum 0."));
            throw null;
        }
        if (length >= 0) {
            length = 0;
        }
        this.currentStartIndex = length;
        this.nextStart = length;
    }

    public final void calcNextItem() {
        MatcherInput matcherInput = this.input;
        CharSequence text = matcherInput.text;
        // nextStart is -1 once the final range has been produced, which ends the iteration.
        if (this.nextStart < 0) {
            this.nextState = 0;
            this.nextRange = null;
            return;
        }
        // A start beyond the text, or no further match, emits the tail from currentStartIndex to
        // the last index and sets nextStart to -1.
        if (this.nextStart > text.length()) {
            int i = this.currentStartIndex;
            this.nextRange = new IndexRange(i, text.length() - 1, 1);
            this.nextStart = -1;
        } else {
            ValuePair invoke = (ValuePair) matcherInput.matcher.invoke(text, Integer.valueOf(this.nextStart));
            if (invoke == null) {
                int i2 = this.currentStartIndex;
                this.nextRange = new IndexRange(i2, text.length() - 1, 1);
                this.nextStart = -1;
            } else {
                // For text "a,b" with a match at 1 of length 1, this yields 0..0 and moves
                // currentStartIndex and nextStart to 2. The next call finds no match and yields
                // 2..2.
                int intValue = ((Number) invoke.first).intValue();
                int intValue2 = ((Number) invoke.second).intValue();
                int i3 = this.currentStartIndex;
                IndexRange obj3 = IndexRange.EMPTY;
                // A match at Integer.MIN_VALUE would make intValue - 1 wrap, so an empty range is
                // used instead.
                if (intValue <= Integer.MIN_VALUE) {
                    obj3 = IndexRange.EMPTY;
                } else {
                    obj3 = new IndexRange(i3, intValue - 1, 1);
                }
                this.nextRange = obj3;
                int i5 = intValue + intValue2;
                this.currentStartIndex = i5;
                // An empty match advances one position so the search cannot stall.
                if (intValue2 == 0) {
                    i5++;
                }
                this.nextStart = i5;
            }
        }
        this.nextState = 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.nextState == -1) {
            calcNextItem();
        }
        if (this.nextState == 1) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.nextState == -1) {
            calcNextItem();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextRange;
        this.nextRange = null;
        this.nextState = -1;
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // The iterator is read-only, so removal always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
