package unnamed;

public interface KeyedLookup {
    Object get(Object key);
}
