// Stand-in for androidx.media3 PlaceholderDataSource: a shared DataSource that provides no data.
package androidx.media3.datasource;

public final class PlaceholderDataSource implements DataSource {
    public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

    private PlaceholderDataSource() {}

    public static PlaceholderDataSource b() { return INSTANCE; }
}
