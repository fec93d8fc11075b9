package unnamed;

import java.util.Collection;

/** The values that are kept from values, in their order: those that allowed contains. */
public final class FilterSpec {
    public final Iterable values;
    public final Collection allowed;

    public FilterSpec(Iterable values, Collection allowed) {
        this.values = values;
        this.allowed = allowed;
    }
}
