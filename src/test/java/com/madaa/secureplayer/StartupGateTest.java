package com.madaa.secureplayer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class StartupGateTest {
    static MainActivity startAndWaitForAlert(String link) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        for (int i = 0; i < 200 && !activity.securityAlertShown; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void emulatorFingerprintStopsAtTheGateWithItsMessage() throws Exception {
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/test-keys");
        MainActivity activity = startAndWaitForAlert("madaaplayer://play?platform=http://127.0.0.1:1/&user=u1&token=t");
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("المحاكيات"));
        assertTrue(activity.exoPlayer == null);
    }

    @Test
    public void retryRunsTheChecksAgainAndShowsTheirMessage() throws Exception {
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/test-keys");
        MainActivity activity = startAndWaitForAlert("madaaplayer://play");
        activity.webView.loadDataWithBaseURL(null, "cleared", "text/html", "UTF-8", null);
        new MainActivity$showSecurityAlert$1$WebAppInterface(activity).retry();
        for (int i = 0; i < 200 && shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.equals("cleared"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("المحاكيات"));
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

            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            new MainActivity$showSecurityAlert$1$WebAppInterface(activity).exit();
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
