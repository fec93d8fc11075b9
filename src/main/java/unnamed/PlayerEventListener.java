/*
 * Connects player events to the activity's watermark, loading indicator and watch-limit rules.
 * Starting to play shows the watermark, and stopping hides it. Reaching the ready state hides
 * loading, posts a UI task, and may compute requiredWatchSeconds. Errors are logged, hide loading
 * and post an error callback, and forward seeks past the watched mark are undone. The listener
 * reads and writes activity fields such as watchedUpToMs and lastSeekNoticeMs directly.
 */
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
    public final void onIsPlayingChanged(boolean isPlaying) {
        MainActivity mainActivity = this.activity;
        if (isPlaying) {
            mainActivity.showWatermark();
        } else {
            mainActivity.hideWatermark();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            MainActivity mainActivity = this.activity;
            mainActivity.hideLoading();
            // Task kind 14 is posted on every ready state, not only the first.
            mainActivity.runOnUiThread(new MainActivityActionTask(mainActivity, 14));
            // The requirement is set only while the watch limit is active and not yet computed. An
            // unparsable limit leaves it 0, so it is computed again on the next ready state.
            if (mainActivity.watchLimitActive && mainActivity.requiredWatchSeconds == 0) {
                long duration = this.player.getDuration();
                // ExoPlayer reports an unknown duration as a negative constant, so the requirement
                // waits for a later ready state.
                if (duration > 0) {
                    // Integer division drops the partial second: 125,900 ms gives 125 s.
                    long durationSeconds = duration / 1000;
                    // Any other limit type leaves requiredWatchSeconds at 0.
                    if (Checks.matches(mainActivity.watchLimitType, "percent")) {
                        Float percent = FloatParser.parseFloat(mainActivity.watchLimitValue);
                        float percentValue = percent != null ? percent.floatValue() : 0.0f;
                        // Example: percent "40" over 125 s gives 0.4 × 125 = 50. The int cast
                        // truncates toward zero.
                        mainActivity.requiredWatchSeconds = (int) ((percentValue / 100.0f) * durationSeconds);
                    } else if (Checks.matches(mainActivity.watchLimitType, "duration")) {
                        Integer minutes = IntegerParser.parseInteger(mainActivity.watchLimitValue);
                        int minutesValue = minutes != null ? minutes.intValue() : 0;
                        // Example: "3" minutes gives 180 s.
                        mainActivity.requiredWatchSeconds = minutesValue * 60;
                    }
                    Log.d("ExoWatchLimit", "Duration: " + durationSeconds + "s, Required: " + mainActivity.requiredWatchSeconds + "s");
                }
            }
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        Log.e("ExoPlayer", "Playback Error: " + playbackException.getMessage(), playbackException);
        MainActivity mainActivity = this.activity;
        mainActivity.hideLoading();
        // Callback kind 13 carries the exception to the UI thread.
        mainActivity.runOnUiThread(new CallbackRunnable(13, mainActivity, playbackException));
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // A seek more than 1500 ms past watchedUpToMs is undone.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            MainActivity mainActivity = this.activity;
            // Example: with watchedUpToMs at 60,000, a seek to 61,500 is allowed and a seek to
            // 61,501 goes back to 60,000. Backward seeks always pass.
            if (mainActivity.watchLimitActive && newPosition.positionMs > mainActivity.watchedUpToMs + 1500) {
                this.player.seekTo(mainActivity.watchedUpToMs);
                long now = System.currentTimeMillis();
                // The notice shows at most once every 2500 ms, while the seek is undone every
                // time.
                if (now - mainActivity.lastSeekNoticeMs >= 2500) {
                    mainActivity.lastSeekNoticeMs = now;
                    mainActivity.runOnUiThread(new MainActivityActionTask(mainActivity, 12));
                }
            }
        }
    }
}
