/*
 * Passes the question page's three callbacks to the activity as action tasks 9, 10 and 11, each
 * with the question id. Each task is posted to the UI thread because JavaScript interface calls
 * arrive on another thread.
 */
package com.madaa.secureplayer;

import android.webkit.JavascriptInterface;

import unnamed.MainActivityActionTask2;

/** In-video questions answered, reset, or answered and closed to resume playback. */
public final class VideoQuestionsBridge {
    public final MainActivity activity;

    public VideoQuestionsBridge(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void markAnswered(String questionId) {
        activity.runOnUiThread(new MainActivityActionTask2(activity, 9, questionId));
    }

    @JavascriptInterface
    public void resetAnswer(String questionId) {
        activity.runOnUiThread(new MainActivityActionTask2(activity, 10, questionId));
    }

    @JavascriptInterface
    public void onAnswered(String questionId) {
        activity.runOnUiThread(new MainActivityActionTask2(activity, 11, questionId));
    }
}
