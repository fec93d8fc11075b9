// Stand-in for androidx.media3 PlaybackParameters: holds the playback speed, which must be positive.
package androidx.media3.common;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);
    public final float speed;

    public PlaybackParameters(float speed) {
        if (!(speed > 0)) throw new IllegalArgumentException("speed " + speed);
        this.speed = speed;
    }
}
