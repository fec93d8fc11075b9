package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Registered providers by key; values() is a snapshot in registration order. */
public final class Catalog {
    public static final Map providers = new LinkedHashMap() {
        @Override
        public Collection values() {
            return new ProviderList(super.values().toArray());
        }
    };
}
