package unnamed;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.madaa.secureplayer.MainActivity;

public final class PlayerEventListener implements Player.Listener {

    public final MainActivity activity;
    public final ExoPlayer player;

    public PlayerEventListener(MainActivity mainActivity, ExoPlayer exoPlayer) {
        this.activity = mainActivity;
        this.player = exoPlayer;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean z) {
        MainActivity mainActivity = this.activity;
        // The watermark is shown only while playing.
        if (z) {
            mainActivity.showWatermark();
        } else {
            mainActivity.hideWatermark();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        if (i == Player.STATE_READY) {
            MainActivity mainActivity = this.activity;
            mainActivity.hideLoading();
            mainActivity.runOnUiThread(new MainActivityActionTask(mainActivity, 14));
            // The requirement is set only after the first play and while retryCount is still 0. An
            // unparsable limit leaves it 0, so it is computed again on the next ready state.
            if (mainActivity.hasPlayedOnce && mainActivity.retryCount == 0) {
                long duration = this.player.getDuration();
                // A duration of 0 or an unknown (negative) duration skips the calculation.
                if (duration > 0) {
                    // Milliseconds become whole seconds. For 600000 ms, percent "25" gives 150 s
                    // and duration "5" gives 300 s.
                    long j = duration / 1000;
                    if (SecurityChecks.matches(mainActivity.watchLimitType, "percent")) {
                        Float f = FloatParser.parseFloat(mainActivity.watchLimitValue);
                        float fFloatValue = f != null ? f.floatValue() : 0.0f;
                        mainActivity.retryCount = (int) ((fFloatValue / 100.0f) * j);
                    } else if (SecurityChecks.matches(mainActivity.watchLimitType, "duration")) {
                        Integer iParseInteger = IntegerParser.parseInteger(mainActivity.watchLimitValue);
                        int iIntValue = iParseInteger != null ? iParseInteger.intValue() : 0;
                        mainActivity.retryCount = iIntValue * 60;
                    }
                    Log.d("ExoWatchLimit", "Duration: " + j + "s, Required: " + mainActivity.retryCount + "s");
                }
            }
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        Log.e("ExoPlayer", "Playback Error: " + playbackException.getMessage(), playbackException);
        MainActivity mainActivity = this.activity;
        mainActivity.hideLoading();
        mainActivity.runOnUiThread(new CallbackRunnable(13, mainActivity, playbackException));
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        // A seek more than 1500 ms past lastUpdateMs is
        // undone.
        if (i == Player.DISCONTINUITY_REASON_SEEK) {
            MainActivity mainActivity = this.activity;
            if (mainActivity.hasPlayedOnce && positionInfo2.positionMs > mainActivity.lastUpdateMs + 1500) {
                this.player.seekTo(mainActivity.lastUpdateMs);
                long jCurrentTimeMillis = System.currentTimeMillis();
                // The notice is posted at most once per 2500 ms, even when seeks are undone more
                // often.
                if (jCurrentTimeMillis - mainActivity.lastCheckTime >= 2500) {
                    mainActivity.lastCheckTime = jCurrentTimeMillis;
                    mainActivity.runOnUiThread(new MainActivityActionTask(mainActivity, 12));
                }
            }
        }
    }
}
