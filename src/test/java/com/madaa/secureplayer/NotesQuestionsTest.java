/*
 * Tests note deletion and the question flow on an activity that setup has brought to the startup
 * gate's alert, with user key u1. The notes test talks to a local PlatformServer, while the
 * question tests call MainActivityActionTask2 and CallbackRunnable directly on the test thread.
 */
package com.madaa.secureplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import platform.PlatformServer;
import unnamed.CallbackRunnable;
import unnamed.MainActivityActionTask2;

@RunWith(RobolectricTestRunner.class)
public class NotesQuestionsTest {
    MainActivity activity;

    @Before
    public void startBehindTheGate() throws Exception {
        activity = StartupGateTest.startAndWaitForAlert("madaaplayer://play");
        activity.userKey = "u1";
    }

    @Test
    public void noteDeletedFromTheNotesButtonsListLeavesTheCacheAndTheMarkers() throws Exception {
        // Two notes at 30 s and 90 s, so deleting the first should leave one marker at 90000 ms.
        String notes = "[{\"id\":1,\"time_seconds\":30},{\"id\":2,\"time_seconds\":90}]";
        PlatformServer server = new PlatformServer(new JSONObject("{\"users\":{\"u1\":\"s\"},\"notes\":" + notes + "}"), 0);
        activity.platformUrl = server.url();
        activity.authToken = "s";
        activity.videoNotesJson = "{\"notes\":" + notes + "}";
        activity.findViewById(com.madaa.secureplayer.madaalms.R.id.notesButton).performClick();
        // Picks row 0 of the notes list and confirms with the positive button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion finishes on another thread, so this polls up to 100 times every 20 ms, about
        // two seconds, draining the main looper until id 1 leaves the cached JSON.
        for (int i = 0; i < 100 && activity.videoNotesJson.contains("\"id\":1"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
        assertFalse(activity.videoNotesJson.contains("\"id\":1"));
        DefaultTimeBar bar = activity.playerView.findViewById(R.id.exo_progress);
        // Note markers are the time bar's ad-group times, so a single remaining entry of 90000
        // shows the 30 s marker was removed.
        assertArrayEquals(new long[] {90000}, bar.getAdGroupTimesMs());
    }

    @Test
    public void answerIsKeptAndPlaybackResumes() {
        activity.getOrCreatePlayer().pause();
        new MainActivityActionTask2(activity, 11, "q1").run();
        // The key joins the user key u1 and the question id q1.
        assertTrue(activity.getSharedPreferences("video_questions", Context.MODE_PRIVATE).getBoolean("q_answered_u1_q1", false));
        assertTrue(activity.exoPlayer.getPlayWhenReady());
        assertNull(activity.shownQuestion);
    }

    @Test
    public void questionWithoutImageHidesTheImage() throws Exception {
        // An image value of a single space counts as no image.
        new CallbackRunnable(12, activity, new JSONObject("{\"id\":\"q1\",\"title\":\"T\",\"image\":\" \",\"option_1\":\"A\"}")).run();
        String page = shadowOf(activity.questionsWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("display: none;"));
        assertTrue(page.contains("checkAnswer(this, 1)"));
        // 0 is View.VISIBLE.
        assertEquals(0, activity.questionsWebView.getVisibility());
    }
}
