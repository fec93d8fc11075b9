/*
 * Dialog click handler for the player activity, where kind picks one of three actions. Kind 0
 * rechecks for screen capture and either resumes playback or shows a warning. Kind 1 posts an
 * activity task to the UI thread. Any other kind treats the clicked index as a choice from the
 * activity's format list and rebuilds the player's media source for it. The rebuild keeps the
 * current position, the play-when-ready state and the playback speed, and adds a separate audio
 * stream when the chosen format has none.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;

import com.madaa.secureplayer.MainActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public PlayerDialogListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            int kind = this.kind;
            boolean playWhenReady = false;
            MainActivity mainActivity = this.activity;
            switch (kind) {
                case 0: {
                    Context applicationContext = mainActivity.getApplicationContext();
                    String warning;
                    // While capture is detected, a fixed message is used. Otherwise
                    // findCaptureWarning supplies a message, or null when nothing was found.
                    if (ScreenCaptureDetector.isScreenBeingCaptured(applicationContext)) {
                        warning = "\u062a\u0645 \u0625\u064a\u0642\u0627\u0641 \u0627\u0644\u062a\u0634\u063a\u064a\u0644 \u0646\u0638\u0631\u0627\u064b \u0644\u062a\u0634\u063a\u064a\u0644 \u0645\u064a\u0632\u0629 \u0623\u0648 \u062a\u0637\u0628\u064a\u0642 \u062a\u0633\u062c\u064a\u0644 \u0623\u0648 \u0628\u062b \u0627\u0644\u0634\u0627\u0634\u0629.\n\u064a\u0631\u062c\u0649 \u0625\u064a\u0642\u0627\u0641 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0634\u0627\u0634\u0629 \u0623\u0648 \u0625\u063a\u0644\u0627\u0642 \u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0628\u062b \u0644\u0644\u0645\u062a\u0627\u0628\u0639\u0629.";
                    } else {
                        Context applicationContext2 = mainActivity.getApplicationContext();
                        warning = ScreenCaptureDetector.findCaptureWarning(applicationContext2);
                    }
                    if (warning == null) {
                        // Only a null warning clears playbackBlocked, and it then resumes the
                        // pending URL if one is set, or else the default start; after a warning
                        // the flag is left as it was.
                        mainActivity.playbackBlocked = false;
                        String pendingUrl = mainActivity.pendingUrl;
                        if (pendingUrl != null) {
                            mainActivity.playUrl(pendingUrl);
                        } else {
                            mainActivity.startPlayback();
                        }
                    } else {
                        mainActivity.showSecurityWarning(warning);
                    }
                    return;
                }
                case 1: {
                    mainActivity.runOnUiThread(new MainActivityActionTask(mainActivity, 1));
                    return;
                }
                default: {
                    // The clicked index picks the format. Its url, acodec, height and http_headers
                    // fields drive the rest, and a format without a url does nothing.
                    JSONObject format = mainActivity.formats.get(i);
                    String url = format.optString("url", null);
                    if (url != null) {
                        String audioCodec = format.optString("acodec", "none");
                        // Audio counts as present when acodec is non-empty and does not match
                        // "none". A missing acodec defaults to "none", which means video only.
                        boolean hasAudio = !Checks.matches(audioCodec, "none") && audioCodec.length() > 0;
                        int height = format.optInt("height", 0);
                        // Hands the chosen height to an IntValueTask run on the UI thread.
                        mainActivity.runOnUiThread(new IntValueTask(height, 0, mainActivity));
                        LinkedHashMap videoHeaders = new LinkedHashMap<>();
                        JSONObject headersObject = format.optJSONObject("http_headers");
                        if (headersObject != null) {
                            Iterator<String> iterator = headersObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                // getString converts non-string JSON values to their string form,
                                // so numeric header values are kept as text.
                                videoHeaders.put(key, headersObject.getString(key));
                            }
                        }
                        // Base headers start with a fixed Referer, and the activity's
                        // requestHeaders are put afterwards, so they replace it when they share a
                        // key. Each format's headers stay a separate map passed next to them.
                        LinkedHashMap baseHeaders = new LinkedHashMap<>();
                        baseHeaders.put("Referer", "https://www.youtube.com/");
                        Map extraHeaders = mainActivity.requestHeaders;
                        if (extraHeaders != null) {
                            baseHeaders.putAll(extraHeaders);
                        }
                        MediaSource videoSource = new DefaultMediaSourceFactory(MainActivity.createHttpFactory(baseHeaders, videoHeaders))
                                .createMediaSource(MediaItem.fromUri(url));
                        Player player = mainActivity.exoPlayer;
                        // The position is read before setMediaSource replaces the item, so the
                        // seek below can restore it. It is 0 when there is no player.
                        long position = player != null ? player.getCurrentPosition() : 0L;
                        // A format with audio is set alone. A video-only format is merged with the
                        // stored audio format's url when there is one, and set alone when there is
                        // not.
                        if (hasAudio) {
                            ExoPlayer exoPlayer = mainActivity.exoPlayer;
                            if (exoPlayer != null) {
                                exoPlayer.setMediaSource(videoSource);
                            }
                        } else {
                            JSONObject audioFormat = mainActivity.audioFormat;
                            String audioUrl;
                            if (audioFormat != null) {
                                audioUrl = audioFormat.optString("url", null);
                            } else {
                                audioUrl = null;
                            }
                            if (audioUrl != null) {
                                LinkedHashMap audioHeaders = new LinkedHashMap<>();
                                JSONObject audioFormat2 = mainActivity.audioFormat;
                                if (audioFormat2 != null) {
                                    JSONObject audioHeadersObject = audioFormat2.optJSONObject("http_headers");
                                    if (audioHeadersObject != null) {
                                        Iterator<String> iterator = audioHeadersObject.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            audioHeaders.put(key, audioHeadersObject.getString(key));
                                        }
                                    }
                                }
                                // The audio source uses the same base headers, but the audio
                                // format's own headers in place of the video's.
                                MediaSource audioSource = new DefaultMediaSourceFactory(MainActivity.createHttpFactory(baseHeaders, audioHeaders))
                                        .createMediaSource(MediaItem.fromUri(audioUrl));
                                ExoPlayer exoPlayer = mainActivity.exoPlayer;
                                if (exoPlayer != null) {
                                    // MergingMediaSource combines the video and audio sources into
                                    // one item, so they play together.
                                    exoPlayer.setMediaSource(new MergingMediaSource(new MediaSource[]{videoSource, audioSource}));
                                }
                            } else {
                                ExoPlayer exoPlayer = mainActivity.exoPlayer;
                                if (exoPlayer != null) {
                                    exoPlayer.setMediaSource(videoSource);
                                }
                            }
                        }
                        // Runs in a fixed order: read playWhenReady, prepare, apply the speed,
                        // seek to the saved position, then restore playWhenReady. Each step is
                        // skipped when exoPlayer is null.
                        Player player1 = mainActivity.exoPlayer;
                        if (player1 != null) {
                            playWhenReady = player1.getPlayWhenReady();
                        }
                        Player player2 = mainActivity.exoPlayer;
                        if (player2 != null) {
                            player2.prepare();
                        }
                        Player player3 = mainActivity.exoPlayer;
                        if (player3 != null) {
                            // The activity's playbackSpeed is applied again on every format
                            // switch.
                            player3.setPlaybackParameters(new PlaybackParameters(mainActivity.playbackSpeed));
                        }
                        Player player4 = mainActivity.exoPlayer;
                        if (player4 != null) {
                            player4.seekTo(position);
                        }
                        Player player5 = mainActivity.exoPlayer;
                        if (player5 != null) {
                            player5.setPlayWhenReady(playWhenReady);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Goes through the generic helper, so checked exceptions leave onClick unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure makes the cast to T do nothing at runtime, so the original throwable is
        // thrown unchanged. The declared RuntimeException result is never produced; it only lets
        // callers write "throw".
        throw (T) thrown;
    }
}
