/*
 * Update-dialog button handler: for kind 0 it posts MainActivityActionTask2 case 0 with the
 * download link to the UI thread. Any other kind ignores the click, and the pressed button is not
 * inspected.
 */
package unnamed;

import android.content.DialogInterface;

import com.madaa.secureplayer.MainActivity;

/** "Update now" button: kind 0 starts downloading the update from the link. */
public final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    public final String link;
    public final MainActivity activity;
    public final int kind;

    public UpdateConfirmListener(String link, MainActivity activity, int kind) {
        this.link = link;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.runOnUiThread(new MainActivityActionTask2(activity, 0, link));
        }
    }
}
