/*
 * Handles the settings button by offering the activity's formats as a list of qualities. An empty
 * list shows a toast instead of the dialog. Each label comes from the format at the same index,
 * and the chosen row index goes to PlayerDialogListener kind 2.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.madaa.secureplayer.MainActivity;

import org.json.JSONObject;

/** Player settings button: lets the user pick another quality from activity.formats. */
public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind; // 0 and 1 behave the same

    public SettingsClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.formats.isEmpty()) {
            Toast.makeText(activity, "لا توجد جودات أخرى متاحة", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] labels = new String[activity.formats.size()];
        for (int i = 0; i < labels.length; i++) {
            JSONObject f = activity.formats.get(i);
            String height = f.optString("height", "");
            // A height of 720 gives "720p", while a missing height or the literal "null" falls
            // back to format_note, so row i matches activity.formats index i.
            labels[i] = height.isEmpty() || height.equals("null")
                    ? f.optString("format_note", "") : height + "p";
        }
        new AlertDialog.Builder(activity)
                .setTitle("جودة الفيديو")
                .setItems(labels, new PlayerDialogListener(activity, 2))
                .show();
    }
}
