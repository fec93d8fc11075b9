// Stand-in for androidx.media3 ExoPlaybackException: playback error restorable from a Bundle.
package androidx.media3.exoplayer;

import android.os.Bundle;
import androidx.media3.common.PlaybackException;

public final class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(String message) { super(message); }

    public static ExoPlaybackException a(Bundle bundle) { return new ExoPlaybackException(bundle == null ? null : bundle.getString("message")); }
}
