// Stand-in for androidx.media3 PlaybackException: error reported to Player.Listener.onPlayerError.
package androidx.media3.common;

public class PlaybackException extends Exception implements Bundleable {
    public PlaybackException(String message) { super(message); }
    public PlaybackException(String message, Throwable cause) { super(message, cause); }
}
