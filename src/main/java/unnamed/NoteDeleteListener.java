/*
 * Dialog click handler that starts deleting one note. If the activity has a user key, it shows a
 * loading message and queues a NoteRequestTask on the shared ApiClient executor. That task carries
 * the note id, user key, auth token and platform URL, and a ToggleCallback for the same note
 * handles the result.
 */
package unnamed;

import android.content.DialogInterface;

import com.madaa.secureplayer.MainActivity;

public final class NoteDeleteListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;
    public final int noteId;

    public NoteDeleteListener(MainActivity mainactivity, int noteId)
    {
        activity = mainactivity;
        this.noteId = noteId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        MainActivity mainactivity = activity;
        String userKey = mainactivity.userKey;

        // With no user key the click has no effect and no request is sent.
        if (userKey != null)
        {
            mainactivity.showLoading("جاري حذف الملاحظة...");
            String platformUrl = mainactivity.platformUrl;
            String authToken = mainactivity.authToken;
            // The callback gets the same note id as the request, so the result can be matched to
            // this note.
            ToggleCallback callback = new ToggleCallback(mainactivity, noteId, 0);
            ApiClient.executor.execute(new NoteRequestTask(noteId, userKey, authToken, platformUrl, callback));
        }
    }
}
