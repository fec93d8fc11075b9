/*
 * Hands out a BaseIterator on each call to createIterator.
 */
package unnamed;

public interface Provider {
    BaseIterator createIterator();
}
