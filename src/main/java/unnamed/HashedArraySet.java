/*
 * Immutable set that keeps its elements in two arrays. elements holds them in order for copying,
 * iteration and list views, and table is an open-addressing hash table that only contains uses.
 * The hash is computed in advance and returned as hashCode, and mask is applied to every probe
 * index, so it must keep probes inside table. EMPTY shares one zero-length array for both arrays.
 */
package unnamed;

public final class HashedArraySet extends FrozenSet
{
    public static final HashedArraySet EMPTY;
    public static final Object EMPTY_ARRAY[] = new Object[0];
    public final transient Object elements[];
    public final transient int hash;
    public final transient Object table[];
    public final transient int mask;
    public final transient int size;

    public HashedArraySet(int hash, int mask, int size, Object elements[], Object table[])
    {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    /**
     * Copies the first size elements to target starting at offset, and returns the index just past
     * them; with size 3 and offset 2 it returns 5.
     */
    @Override
    public final int copyInto(Object target[], int offset)
    {
        System.arraycopy(elements, 0, target, offset, size);
        return offset + size;
    }

    @Override
    public final Object[] backingArray()
    {
        return elements;
    }

    /**
     * Null is never a member. Probing stops at the first null slot, so an absent element can only
     * be rejected if the table keeps at least one empty slot. For example, with mask 7 a spread
     * hash of 13 starts at slot 5 and then tries 6, 7, 0 and so on.
     */
    @Override
    public final boolean contains(Object obj)
    {
        if (obj != null)
        {
            Object slots[] = table;
            // A zero-length table means an empty set; without this check, masking would index into
            // an empty array.
            if (slots.length != 0)
            {
                // Open addressing: probe linearly from the hashed slot until a match or an empty slot.
                int index = Checks.spreadHash(obj);
                while (true)
                {
                    index &= mask;
                    Object candidate = slots[index];
                    if (candidate == null)
                        return false;
                    if (candidate.equals(obj))
                        return true;
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int backingEnd()
    {
        return size;
    }

    @Override
    public final int backingStart()
    {
        return 0;
    }

    @Override
    public final boolean isPartialView()
    {
        return false;
    }

    /**
     * Iterates through the list view from index 0, so the order follows elements, not table.
     */
    @Override
    public final ReadOnlyIterator elementIterator()
    {
        return listView().listIterator(0);
    }

    @Override
    public final int hashCode()
    {
        return hash;
    }

    /**
     * Builds the list view over only the first size entries of elements.
     */
    @Override
    public final FrozenList createList()
    {
        return FrozenList.fromArray(elements, size);
    }

    @Override
    public final int size()
    {
        return size;
    }

    /**
     * EMPTY has zero hash, mask and size and shares EMPTY_ARRAY for both arrays.
     */
    static
    {
        Object empty[] = EMPTY_ARRAY;
        EMPTY = new HashedArraySet(0, 0, 0, empty, empty);
    }
}
