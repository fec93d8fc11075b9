// Stand-in for androidx.media3 ExoPlayer: state-keeping playback engine without decoding; the position moves with the clock while playing.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.SystemClock;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;
import java.util.ArrayList;
import java.util.List;

public class ExoPlayer implements Player {
    public static final class Builder {
        private final Context context;

        public Builder(Context context) { this.context = context; }

        public ExoPlayer build() { return new ExoPlayer(context); }
    }

    private final Context context;
    private final List<Listener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean prepared, playWhenReady, released;
    private int playbackState = STATE_IDLE;
    private long currentPosition, playingSince, duration = -9223372036854775807L; // C.TIME_UNSET
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    protected ExoPlayer(Context context) { this.context = context; }

    public Context getContext() { return context; }
    public void setMediaSource(MediaSource source) { settle(); mediaSource = source; prepared = false; currentPosition = 0; }
    public MediaSource getMediaSource() { return mediaSource; }
    public boolean isPrepared() { return prepared; }
    public boolean isReleased() { return released; }
    public List<Listener> getListeners() { return new ArrayList<>(listeners); }
    /** Lets hosts/tests set what a real engine would read from the media. */
    public void setDuration(long durationMs) { duration = durationMs; }

    @Override public void addListener(Listener listener) { if (!listeners.contains(listener)) listeners.add(listener); }
    @Override public void removeListener(Listener listener) { listeners.remove(listener); }

    /**
     * Unlike the real player, which passes through STATE_BUFFERING while loading and goes to
     * STATE_ENDED when there is no media, this stub jumps straight to STATE_READY, with or without
     * a media source, and reports READY to listeners again even if it was already READY.
     */
    @Override public void prepare() {
        settle();
        prepared = true;
        boolean wasPlaying = isPlaying();
        playbackState = STATE_READY;
        for (Listener l : getListeners()) l.onPlaybackStateChanged(STATE_READY);
        notifyIsPlaying(wasPlaying);
    }

    @Override public void play() { setPlayWhenReady(true); }
    @Override public void pause() { setPlayWhenReady(false); }

    @Override public void setPlayWhenReady(boolean value) {
        settle();
        boolean wasPlaying = isPlaying();
        playWhenReady = value;
        notifyIsPlaying(wasPlaying);
    }

    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public boolean isPlaying() { return playWhenReady && playbackState == STATE_READY; }
    @Override public int getPlaybackState() { return playbackState; }

    @Override public void stop() {
        settle();
        boolean wasPlaying = isPlaying();
        prepared = false;
        playbackState = STATE_IDLE;
        for (Listener l : getListeners()) l.onPlaybackStateChanged(STATE_IDLE);
        notifyIsPlaying(wasPlaying);
    }

    @Override public void release() { settle(); prepared = false; released = true; playbackState = STATE_IDLE; listeners.clear(); }

    @Override public void seekTo(long positionMs) {
        settle();
        PositionInfo oldPosition = new PositionInfo(currentPosition);
        currentPosition = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        PositionInfo newPosition = new PositionInfo(currentPosition);
        for (Listener l : getListeners()) l.onPositionDiscontinuity(oldPosition, newPosition, DISCONTINUITY_REASON_SEEK);
    }

    @Override public long getCurrentPosition() {
        long position = currentPosition + (isPlaying() ? (long) ((SystemClock.uptimeMillis() - playingSince) * playbackParameters.speed) : 0);
        // The position stops at the duration, but this stub never enters STATE_ENDED, so isPlaying
        // stays true at the end, where the real player would end playback.
        return duration > 0 ? Math.min(position, duration) : position;
    }
    @Override public long getDuration() { return duration; }
    @Override public void setPlaybackParameters(PlaybackParameters parameters) { settle(); playbackParameters = parameters; }
    @Override public PlaybackParameters getPlaybackParameters() { return playbackParameters; }

    /** Folds the time played so far into the position before the state changes. */
    private void settle() {
        currentPosition = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean now = isPlaying();
        if (now != wasPlaying) for (Listener l : getListeners()) l.onIsPlayingChanged(now);
    }
}
