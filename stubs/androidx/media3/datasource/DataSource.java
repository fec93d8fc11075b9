// Stand-in for androidx.media3 DataSource: a readable media source and its Factory.
package androidx.media3.datasource;

public interface DataSource {
    interface Factory { DataSource createDataSource(); }
}
