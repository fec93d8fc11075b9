package unnamed;

/** Immutable list of providers. */
public final class ProviderList extends FrozenList {

    public ProviderList(Object[] providers) {
        super(providers, providers.length);
    }
}
