/*
 * One untyped method mapping an input object to a result object.
 */
package unnamed;

public interface ObjectFunction {
    Object apply(Object obj);
}
