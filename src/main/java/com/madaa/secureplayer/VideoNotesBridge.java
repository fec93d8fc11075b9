/*
 * Lets page script read the activity's current notes JSON and delete one note by id. Deletion runs
 * NoteDeleteListener's click handler on the UI thread with a null dialog, as the native
 * confirmation dialog's delete button does.
 */
package com.madaa.secureplayer;

import android.webkit.JavascriptInterface;

import unnamed.NoteDeleteListener;

/** The web player reads the notes and deletes one. */
public final class VideoNotesBridge {
    public final MainActivity activity;

    public VideoNotesBridge(MainActivity activity) {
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
