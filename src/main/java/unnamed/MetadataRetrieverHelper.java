/*
 * Points a MediaMetadataRetriever at a caller-supplied MediaDataSource, so metadata is read
 * through that source rather than a path.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MetadataRetrieverHelper {
    public static void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, MediaDataSource dataSource) {
        mediaMetadataRetriever.setDataSource(dataSource);
    }
}
