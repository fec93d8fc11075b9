/*
 * Exposes two JavaScript-callable methods to the update alert page. JavaScript interface calls
 * arrive off the UI thread, so each method posts an action task to it: download passes the link
 * given at construction, and exit runs code 1.
 */
package com.madaa.secureplayer;

import android.webkit.JavascriptInterface;

import unnamed.MainActivityActionTask;
import unnamed.MainActivityActionTask2;

/** UpdateBridge of update_alert.html: download the update, or leave the app. */
public final class UpdateBridgeInterface {
    public final String downloadLink;
    public final MainActivity activity;

    public UpdateBridgeInterface(String downloadLink, MainActivity activity) {
        this.downloadLink = downloadLink;
        this.activity = activity;
    }

    @JavascriptInterface
    public void download() {
        activity.runOnUiThread(new MainActivityActionTask2(activity, 0, downloadLink));
    }

    @JavascriptInterface
    public void exit() {
        activity.runOnUiThread(new MainActivityActionTask(activity, 1));
    }
}
