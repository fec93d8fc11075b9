// Stand-in for androidx.media3 MergingMediaSource: plays several sources together; keeps them.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

public final class MergingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public MergingMediaSource(MediaSource... sources) { this.sources = sources.clone(); }

    public MediaSource[] getSources() { return sources.clone(); }

    /**
     * With no sources this gives null, where media3 returns a placeholder item.
     */
    @Override public MediaItem getMediaItem() { return sources.length > 0 ? sources[0].getMediaItem() : null; }
}
