package com.madaa.secureplayer;

import android.webkit.JavascriptInterface;

import unnamed.MainActivityActionTask;
import unnamed.MainActivityActionTask2;
import unnamed.PlayerDialogListener;

/** AndroidBridge of security_alert.html: retry re-runs the startup checks, exit closes the app. */
public final class WebAppInterface {
    public final MainActivity activity;

    public WebAppInterface(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void retry() {
        startRetryCheck(activity);
    }

    @JavascriptInterface
    public void exit() {
        activity.runOnUiThread(new MainActivityActionTask(activity, 1));
    }

    /** Shows the checking state, then evaluates the checks off the UI thread; after a capture warning, retries as the dialog's retry does. */
    public static void startRetryCheck(MainActivity activity) {
        if (activity.playbackBlocked) {
            activity.runOnUiThread(() -> new PlayerDialogListener(activity, 0).onClick(null, 0));
            return;
        }
        activity.runOnUiThread(new MainActivityActionTask2(activity, 3, "جاري إعادة الفحص..."));
        new Thread(new MainActivityActionTask(activity, 16)).start();
    }

    /** Runs the startup gate again; it shows the failing check's message or goes on with the link. */
    public static void evaluateRetryCheck(MainActivity activity) {
        activity.securityAlertShown = false;
        activity.runOnUiThread(new MainActivityActionTask2(activity, 12, null));
        new MainActivityActionTask(activity, 0).run();
    }

    /** Clears the alert before the checks run again; a failing check shows it anew. */
    public static void applyRetryResult(MainActivity activity, String message) {
        activity.showLoading("جاري إعادة الفحص...");
    }
}
