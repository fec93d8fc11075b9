package com.madaa.secureplayer;

import android.webkit.JavascriptInterface;

/** VideoProgressBridge: the web player reports the seconds watched. */
public final class MainActivity$loadPlyrYoutubeWebView$1$1 {
    public final MainActivity activity;

    public MainActivity$loadPlyrYoutubeWebView$1$1(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onProgress(double seconds) {
        activity.runOnUiThread(() -> {
            activity.watchedUpToMs = Math.max(activity.watchedUpToMs, (long) (seconds * 1000));
            activity.showQuestionAt((long) seconds);
        });
    }
}
