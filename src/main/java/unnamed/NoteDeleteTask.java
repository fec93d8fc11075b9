/*
 * Handles the outcome of a note deletion on the activity. It hides the loading indicator and, on
 * success, drops the deleted note from the cached notes JSON, queues refresh task 14 and reopens
 * the notes dialog. On failure it only shows a toast.
 */
package unnamed;

import android.widget.Toast;

import com.madaa.secureplayer.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NoteDeleteTask implements Runnable {
    public final MainActivity activity;
    public final boolean success;
    public final int noteId;

    public NoteDeleteTask(MainActivity activity, boolean success, int noteId) {
        this.activity = activity;
        this.success = success;
        this.noteId = noteId;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.hideLoading();

        if (this.success) {
            Toast.makeText(activity, "تم حذف الملاحظة بنجاح", Toast.LENGTH_SHORT).show();

            // Remove from cache
            try {
                JSONObject root = new JSONObject(activity.videoNotesJson);
                JSONArray notesArr = root.optJSONArray("notes");
                // If the cache has no "notes" array, the cached string is left as it was.
                if (notesArr != null) {
                    JSONArray updated = new JSONArray();
                    int len = notesArr.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject n = notesArr.getJSONObject(i);
                        // Rebuilds the array without entries whose id equals noteId: ids 3, 7, 9
                        // with noteId 7 leave 3 and 9. optInt gives 0 for a missing id, so such
                        // entries are also dropped when noteId is 0.
                        if (n.optInt("id") != this.noteId) {
                            updated.put(n);
                        }
                    }
                    root.put("notes", updated);
                    activity.videoNotesJson = root.toString();
                }
            } catch (Exception e) {
                // A malformed cache is only logged and left unchanged; the refresh below still
                // runs.
                e.printStackTrace();
            }

            // Refresh
            activity.runOnUiThread(new MainActivityActionTask(activity, 14));
            activity.showNotesDialog();
        } else {
            Toast.makeText(activity, "فشل حذف الملاحظة", Toast.LENGTH_SHORT).show();
        }
    }
}
