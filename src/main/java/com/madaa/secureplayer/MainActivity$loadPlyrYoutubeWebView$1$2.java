package com.madaa.secureplayer;

import android.webkit.JavascriptInterface;

import unnamed.NoteDeleteListener;

/** VideoNotesBridge: the web player reads the notes and deletes one. */
public final class MainActivity$loadPlyrYoutubeWebView$1$2 {
    public final MainActivity activity;

    public MainActivity$loadPlyrYoutubeWebView$1$2(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getNotes() {
        return activity.videoNotesJson;
    }

    @JavascriptInterface
    public void deleteNote(int noteId) {
        activity.runOnUiThread(() -> new NoteDeleteListener(activity, noteId).onClick(null, 0));
    }
}
