/*
 * Tests playback rules on an activity at the startup gate's alert with a watch limit of 25
 * percent. play starts a URL through MainActivityActionTask2 case 2, fixes the duration at 600000
 * ms and reports state 3 (ready) to the activity's listener. The last limit test shows that state
 * 3 is when requiredWatchSeconds is computed.
 */
package com.madaa.secureplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MergingMediaSource;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.MainActivityActionTask2;
import unnamed.PlayerDialogListener;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    MainActivity activity;

    @Before
    public void startBehindTheGate() throws Exception {
        activity = StartupGateTest.startAndWaitForAlert("madaaplayer://play");
        activity.watchLimitType = "percent";
        activity.watchLimitValue = "25";
    }

    ExoPlayer play() {
        new MainActivityActionTask2(activity, 2, "http://127.0.0.1:1/v.mp4").run();
        activity.exoPlayer.setDuration(600000);
        activity.playerListener.onPlaybackStateChanged(3);
        return activity.exoPlayer;
    }

    @Test
    public void forwardSeekPastTheWatchedPointIsUndoneAndBackwardKept() {
        ExoPlayer player = play();
        // With nothing watched yet, a jump to 60 s is reverted to 0 and an alert is posted to the
        // main looper, hence the idle before reading its title.
        player.seekTo(60000);
        assertEquals(0, player.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("محتوى مقيّد", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Once 60 s counts as watched, seeking back to 30 s is allowed.
        activity.watchedUpToMs = 60000;
        player.seekTo(30000);
        assertEquals(30000, player.getCurrentPosition());
    }

    @Test
    public void qualitySwitchDuringViewingKeepsThePositionWithoutTheDialog() throws Exception {
        ExoPlayer player = play();
        // Advancing the main looper clock by 11.5 s moves the position to 11500 ms, which the
        // quality switch must keep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11500));
        activity.formats.add(new JSONObject("{\"url\":\"http://v/480\",\"acodec\":\"mp4a\"}"));
        new PlayerDialogListener(activity, 2).onClick(null, 0);
        assertEquals(11500, player.getCurrentPosition());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedDirectStartIsReported() {
        // A speed of 0 makes the direct start fail, which must show the error text in the web
        // view.
        activity.playbackSpeed = 0;
        activity.playUrl("http://127.0.0.1:1/v.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("تعذر تشغيل الفيديو"));
    }

    @Test
    public void requiredSecondsComeFromPercentOrMinutes() {
        play();
        // 25 percent of 600 s is 150 s.
        assertEquals(150, activity.requiredWatchSeconds);
        activity.watchLimitType = "duration";
        activity.watchLimitValue = "5";
        activity.requiredWatchSeconds = 0;
        activity.playerListener.onPlaybackStateChanged(3);
        // The duration type reads the value as minutes, so 5 gives 300 s; the field is zeroed
        // before the ready state is reported again.
        assertEquals(300, activity.requiredWatchSeconds);
    }

    @Test
    public void videoOnlyFormatIsMergedWithTheAudioUrl() throws Exception {
        ExoPlayer player = play();
        player.seekTo(0);
        // acodec none marks a video-only format, which the switch pairs with audioFormat in a
        // MergingMediaSource whose second source is the audio URL.
        activity.formats.add(new JSONObject("{\"url\":\"http://v/720\",\"height\":720,\"acodec\":\"none\"}"));
        activity.audioFormat = new JSONObject("{\"url\":\"http://a/audio\"}");
        new PlayerDialogListener(activity, 2).onClick(null, 0);
        MergingMediaSource source = (MergingMediaSource) player.getMediaSource();
        assertEquals("http://a/audio", source.getSources()[1].getMediaItem().uri);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.qualityBadge.getText().toString().contains("720p"));
    }
}
