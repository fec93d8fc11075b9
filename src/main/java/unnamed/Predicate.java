/*
 * Tests one untyped value, answering true or false through apply.
 */
package unnamed;

public interface Predicate {
    boolean apply(Object value);
}
