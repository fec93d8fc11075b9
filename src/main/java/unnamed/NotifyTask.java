package unnamed;

import android.widget.Toast;

import com.madaa.secureplayer.MainActivity;

/** Runs on the UI thread after a note was saved: confirms it and refreshes the note markers. */
public final class NotifyTask implements Runnable {
    public final int value;
    public final int kind;
    public final MainActivity activity;

    public NotifyTask(int value, int kind, MainActivity activity) {
        this.value = value;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "تم حفظ الملاحظة بنجاح", Toast.LENGTH_SHORT).show();
        activity.runOnUiThread(new MainActivityActionTask(activity, 14));
    }
}
