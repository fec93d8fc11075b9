/*
 * Flattens nested iteration: it walks the providers in Catalog.providers in order and yields each
 * element of each provider's iterator. It switches to a fresh inner iterator whenever the current
 * one is exhausted. State is only the two iterators, which start at the first provider and an
 * empty iterator.
 */
package unnamed;

public final class NestedIterator extends BaseIterator {

    public final BaseIterator outerIterator = ((ProviderList) Catalog.providers.values()).listIterator(0);
    public BaseIterator innerIterator = Iterators.EMPTY;

    public NestedIterator(Source source) {
    }

    @Override
    public final boolean hasNext() {
        // Skips providers whose iterators yield nothing.
        while (!this.innerIterator.hasNext() && this.outerIterator.hasNext()) {
            this.innerIterator = ((Provider) this.outerIterator.next()).createIterator();
        }
        return this.innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Unlike hasNext, this loop never checks the outer iterator. Callers must check hasNext
        // first, or outerIterator.next() is called past its end.
        while (!this.innerIterator.hasNext()) {
            this.innerIterator = ((Provider) this.outerIterator.next()).createIterator();
        }
        return this.innerIterator.next();
    }
}
