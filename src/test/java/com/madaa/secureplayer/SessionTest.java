/*
 * Tests session registration, config fetching and deep-link handling against a local
 * PlatformServer built from inline JSON. register runs SecurePlaybackTask on the test thread with
 * listeners that append to outcomes, then drains the main looper so posted reports are recorded.
 * Later tests open MainActivity through StartupGateTest helpers. Every test assigns server, even
 * those that never call it, because the @After method stops it unconditionally.
 */
package com.madaa.secureplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;
import unnamed.ApiClient;
import unnamed.BlockedApps;
import unnamed.ConfigFetchTask;
import unnamed.ConfigLists;
import unnamed.FailureCallback;
import unnamed.MainActivityActionTask;
import unnamed.SecurePlaybackTask;
import unnamed.SuccessCallback;
import unnamed.SessionFailureListener;
import unnamed.SessionSuccessListener;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    PlatformServer server;
    final List<String> outcomes = new ArrayList<>();

    @After
    public void stop() {
        server.stop();
    }

    void register(String data, String secret) throws Exception {
        server = new PlatformServer(new JSONObject(data), 0);
        // The failure listener records "fail:" plus message and link, and a success adds
        // "success", so each test checks the exact sequence of reports.
        new SecurePlaybackTask("u1", "hw", secret, server.url(), (SessionFailureListener) (message, ok, link) -> outcomes.add("fail:" + message + ":" + link),
                (SessionSuccessListener) () -> outcomes.add("success")).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signedRegistrationSucceeds() throws Exception {
        register("{\"users\":{\"u1\":\"s\"}}", "s");
        assertEquals(List.of("success"), outcomes);
    }

    @Test
    public void oldBuildIsToldToUpdateWithTheLink() throws Exception {
        // A min_build_time of 9999999999 lies beyond the current build time, so the report is
        // UPDATE_REQUIRED with the link as extra, the form StatusMessageTask kind 0 produces.
        register("{\"users\":{\"u1\":\"s\"},\"min_build_time\":9999999999,\"download_link\":\"http://x/a.apk\"}", "s");
        assertEquals(List.of("fail:UPDATE_REQUIRED:http://x/a.apk"), outcomes);
    }

    @Test
    public void wrongSecretIsRefusedWithTheServersMessage() throws Exception {
        register("{\"users\":{\"u1\":\"s\"}}", "other");
        // A refusal reports the server's message with an empty extra, as StatusMessageTask kind 1
        // passes.
        assertEquals(List.of("fail:توقيع الطلب غير صالح.:"), outcomes);
    }

    @Test
    public void unreachablePlatformReportsTheNetworkFailure() throws Exception {
        server = new PlatformServer(new JSONObject(), 0);
        // The task is pointed at port 1 of localhost instead of the server, so the report is the
        // connection-failure message.
        new SecurePlaybackTask("u1", "hw", "s", "http://127.0.0.1:1/", (SessionFailureListener) (message, ok, link) -> outcomes.add(String.valueOf(message)),
                (SessionSuccessListener) () -> outcomes.add("success")).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(outcomes.get(0), outcomes.get(0).startsWith("فشل الاتصال بالمنصة"));
    }

    @Test
    public void fetchedConfigReplacesBothBlockedLists() throws Exception {
        server = new PlatformServer(new JSONObject("{\"config\":{\"blocked_apps\":[\"rec.a\"],\"blocked_installers\":[\"bad.store\"]}}"), 0);
        // Sets the shared static ApiClient.baseUrl to the server before the fetch runs.
        ApiClient.baseUrl = server.url();
        // SuccessCallback.invoke does not read its activity, so null is accepted there.
        new ConfigFetchTask(null, new SuccessCallback(null, 0), new FailureCallback(null, 0), 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Both static lists now hold exactly the fetched entries, because SuccessCallback.fill
        // clears each one before adding.
        assertEquals(List.of("rec.a"), BlockedApps.packages);
        assertEquals(List.of("bad.store"), ConfigLists.blockedNames);
    }

    @Test
    public void aSecondPassOfTheGateKeepsOneCopyOfTheLinksLists() throws Exception {
        server = new PlatformServer(new JSONObject(), 0);
        // The link carries two formats and one question, URL-encoded as query values.
        MainActivity activity = StartupGateTest.behindTheGate("madaaplayer://play?platform=" + server.url() + "&user=u1&formats="
                + Uri.encode("[{\"url\":\"a\"},{\"url\":\"b\"}]") + "&questions=" + Uri.encode("[{\"id\":\"q1\"}]"));
        // Running case 8 a second time must not append the link's lists again, so the sizes stay 2
        // and 1.
        new MainActivityActionTask(activity, 8).run();
        assertEquals(2, activity.formats.size());
        assertEquals(1, activity.questions.size());
    }

    String webPlayerPage(String videos, AtomicInteger lookups) throws Exception {
        // Each optJSONObject call on the videos object counts as one lookup of a video entry.
        JSONObject counted = new JSONObject(videos) {
            @Override public JSONObject optJSONObject(String name) {
                lookups.incrementAndGet();
                return super.optJSONObject(name);
            }
        };
        server = new PlatformServer(new JSONObject("{\"users\":{\"u1\":\"s\"}}").put("videos", counted), 0);
        MainActivity activity = StartupGateTest.behindTheGate("madaaplayer://play?platform=" + server.url() + "&user=u1&token=s&youtube=abc");
        // Polls up to 200 times at 25 ms, about five seconds, draining the looper until the web
        // view holds a page containing YT.Player.
        for (int i = 0; i < 200 && !shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("YT.Player"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void youtubeVideoWithoutFormatsOpensThePlayerPageAfterOneLookup() throws Exception {
        AtomicInteger lookups = new AtomicInteger();
        assertTrue(webPlayerPage("{\"abc\":{\"formats\":[]}}", lookups).contains("videoId: \"abc\""));
        // Waits a further 200 ms so a second lookup would have time to show in the count.
        Thread.sleep(200);
        assertEquals(1, lookups.get());
    }

    @Test
    public void unknownYoutubeIdOpensThePlayerPage() throws Exception {
        assertTrue(webPlayerPage("{}", new AtomicInteger()).contains("videoId: \"abc\""));
    }

    @Test
    public void linkWithoutItsValuesShowsTheLinkError() throws Exception {
        server = new PlatformServer(new JSONObject(), 0);
        MainActivity activity = StartupGateTest.startAndWaitForAlert("madaaplayer://play");
        // Handling the bare link, which has no query values, must show the invalid-link error
        // page.
        activity.handleDeepLink(activity.getIntent());
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("رابط التشغيل غير صالح"));
    }

    @Test
    public void updateBridgeDownloadsThroughDownloadManager() throws Exception {
        server = new PlatformServer(new JSONObject(), 0);
        MainActivity activity = StartupGateTest.startAndWaitForAlert("madaaplayer://play");
        // Calls download on the bridge directly. The request the shadow DownloadManager recorded
        // under activity.updateDownloadId must carry the APK link.
        new UpdateBridgeInterface("http://127.0.0.1:1/a.apk", activity).download();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("updateProgress"));
        android.app.DownloadManager manager = (android.app.DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals("http://127.0.0.1:1/a.apk", shadowOf(shadowOf(manager).getRequest(activity.updateDownloadId)).getUri().toString());
    }
}
