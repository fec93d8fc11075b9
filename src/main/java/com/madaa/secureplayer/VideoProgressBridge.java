/*
 * Receives playback seconds from the web player and, on the UI thread, updates the same watched
 * point and question check that the native player's tick uses.
 */
package com.madaa.secureplayer;

import android.webkit.JavascriptInterface;

/** The web player reports the seconds watched. */
public final class VideoProgressBridge {
    public final MainActivity activity;

    public VideoProgressBridge(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onProgress(double seconds) {
        activity.runOnUiThread(() -> {
            // 12.75 s becomes 12750 ms; Math.max keeps the watched point from falling when the
            // page reports an earlier time.
            activity.watchedUpToMs = Math.max(activity.watchedUpToMs, (long) (seconds * 1000));
            activity.showQuestionAt((long) seconds);
        });
    }
}
