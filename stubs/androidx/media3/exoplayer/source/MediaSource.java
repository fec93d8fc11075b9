// Stand-in for androidx.media3 MediaSource: a source of media that exposes its MediaItem.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
