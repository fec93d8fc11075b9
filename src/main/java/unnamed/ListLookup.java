/*
 * Keyed lookup whose get returns a List for the given key.
 */
package unnamed;

import java.util.List;

public interface ListLookup extends KeyedLookup
{
    List get(Object obj);
}
