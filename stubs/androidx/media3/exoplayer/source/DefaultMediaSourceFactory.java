// Stand-in for androidx.media3 DefaultMediaSourceFactory: makes MediaSources bound to its DataSource.Factory.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;

public final class DefaultMediaSourceFactory {
    private final DataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) { this.dataSourceFactory = dataSourceFactory; }

    public DataSource.Factory getDataSourceFactory() { return dataSourceFactory; }

    /**
     * Every item gives a FactoryMediaSource here, unlike media3, which picks a progressive, DASH,
     * HLS or other source by the item's type.
     */
    public FactoryMediaSource createMediaSource(MediaItem mediaItem) { return new FactoryMediaSource(mediaItem, dataSourceFactory); }

    /** A created source: its item and the factory that will load it. */
    public static final class FactoryMediaSource implements MediaSource {
        private final MediaItem mediaItem;
        private final DataSource.Factory dataSourceFactory;

        FactoryMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
            this.mediaItem = mediaItem;
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override public MediaItem getMediaItem() { return mediaItem; }
        public DataSource.Factory getDataSourceFactory() { return dataSourceFactory; }
    }
}
