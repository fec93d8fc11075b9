package com.madaa.secureplayer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.scottyab.rootbeer.RootBeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.ContextTask;
import unnamed.MainActivityActionTask;
import unnamed.PlayerDialogListener;

@RunWith(RobolectricTestRunner.class)
public class StartupGateTest {
    /**
     * Builds the activity through create, start and resume, then polls up to 200 times at 25 ms,
     * about five seconds. Each pass sleeps so other threads can progress and idles the main looper
     * so work posted to it runs. The activity is returned even if the flag never turns true, so
     * each caller must assert on the page it expects.
     */
    static MainActivity startAndWaitForAlert(String link) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        for (int i = 0; i < 200 && !activity.securityAlertShown; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** What the gate's passing path runs: ContextTask 4, then case 8 (the link handled). */
    static MainActivity behindTheGate(String link) throws InterruptedException {
        MainActivity activity = startAndWaitForAlert(link);
        // Both tasks run directly on the test thread, ContextTask first, instead of being posted
        // to a looper.
        new ContextTask(activity.getApplicationContext(), 4).run();
        new MainActivityActionTask(activity, 8).run();
        return activity;
    }

    @Test
    public void emulatorFingerprintStopsAtTheGateWithItsMessage() throws Exception {
        // The fingerprint starts with generic and ends in test-keys; the test expects the page to
        // contain the Arabic word for emulators.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/test-keys");
        MainActivity activity = startAndWaitForAlert("madaaplayer://play?platform=http://127.0.0.1:1/&user=u1&token=t");
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("المحاكيات"));
        assertTrue(activity.exoPlayer == null);
    }

    /** This host has an su binary; the signature test runs as on a device without root. */
    @Implements(RootBeer.class)
    public static class UnrootedRootBeer {
        /**
         * Only isRooted is replaced, so the root check sees an unrooted device while other
         * RootBeer methods keep their real behaviour.
         */
        @Implementation
        public boolean isRooted() {
            return false;
        }
    }

    @Test
    @Config(shadows = UnrootedRootBeer.class)
    @SuppressWarnings("removal")
    public void unsignedBuildStopsAtTheSignatureCheck() throws Exception {
        // The previous manager is kept so finally can restore it. The installed manager is asked
        // before that restoring call, so its empty checkPermission is what lets the call pass.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission permission) {
            }

            // This host lists a hypervisor in /proc/cpuinfo; an unreadable file skips that check.
            @Override public void checkRead(String file) {
                if (file.equals("/proc/cpuinfo")) {
                    throw new SecurityException(file);
                }
            }
        });
        MainActivity activity;
        try {
            // The link has no query. With root and cpuinfo handled, the test expects the
            // unauthorised-modification text from the signature check.
            activity = startAndWaitForAlert("madaaplayer://play");
        } finally {
            System.setSecurityManager(before);
        }
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("تعديل غير مصرح به"));
    }

    @Test
    public void retryRunsTheChecksAgainAndShowsTheirMessage() throws Exception {
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/test-keys");
        MainActivity activity = startAndWaitForAlert("madaaplayer://play");
        // A marker page lets the loop below see when retry loads a new page; without it the old
        // alert would pass the final assertion before retry did anything.
        activity.webView.loadDataWithBaseURL(null, "cleared", "text/html", "UTF-8", null);
        new WebAppInterface(activity).retry();
        for (int i = 0; i < 200 && shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.equals("cleared"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("المحاكيات"));
    }

    @Test
    public void captureCheckBlocksWhileAnotherDisplayIsOnAndTheAlertsRetryThenPlaysThePendingUrl() throws Exception {
        MainActivity activity = startAndWaitForAlert("madaaplayer://play");
        activity.pendingUrl = "http://127.0.0.1:1/v.mp4";
        // Adds a second display and keeps its id so it can be removed before retry.
        int display = ShadowDisplayManager.addDisplay("w320dp-h480dp");
        // Calls the dialog button handler directly with no dialog; the test expects it to block
        // playback and show the screen-casting alert.
        new PlayerDialogListener(activity, 0).onClick(null, 0);
        assertTrue(activity.playbackBlocked);
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("بث الشاشة"));
        ShadowDisplayManager.removeDisplay(display);
        new WebAppInterface(activity).retry();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.playbackBlocked && activity.exoPlayer != null);
        // The uri is compared as a String, which works because the MediaItem stub stores it as
        // one.
        assertTrue(activity.exoPlayer.getMediaSource().getMediaItem().uri.equals(activity.pendingUrl));
    }

    @Test
    @SuppressWarnings("removal")
    public void exitReleasesThePlayerAndFinishes() throws Exception {
        MainActivity activity = startAndWaitForAlert("madaaplayer://play");
        activity.getOrCreatePlayer();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission permission) {
            }

            // Turns System.exit into a SecurityException so the test JVM keeps running; the catch
            // expects status 0.
            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            new WebAppInterface(activity).exit();
            // Idling inside the try also catches an exit made from a posted task, not only one
            // made directly by exit().
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().equals("exit 0"));
        } finally {
            System.setSecurityManager(before);
        }
        assertNull(activity.exoPlayer);
        assertTrue(activity.isFinishing());
    }
}
