// Stand-in for androidx.media3 Player: playback control interface, listener callbacks and position info.
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    int DISCONTINUITY_REASON_SEEK = 1;

    interface Listener {
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlaybackStateChanged(int playbackState) {}
        default void onPlayerError(PlaybackException error) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
    }

    /**
     * Carries only positionMs, whereas the library's PositionInfo also carries media item, period
     * and content position fields.
     */
    final class PositionInfo {
        public final long positionMs;
        public PositionInfo(long positionMs) { this.positionMs = positionMs; }
    }

    void addListener(Listener listener);
    void removeListener(Listener listener);
    void prepare();
    void play();
    void pause();
    void stop();
    void release();
    void seekTo(long positionMs);
    void setPlayWhenReady(boolean playWhenReady);
    boolean getPlayWhenReady();
    boolean isPlaying();
    int getPlaybackState();
    long getCurrentPosition();
    long getDuration();
    void setPlaybackParameters(PlaybackParameters parameters);
    PlaybackParameters getPlaybackParameters();
}
