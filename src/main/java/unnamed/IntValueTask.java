package unnamed;

import android.view.View;
import android.widget.TextView;
import com.madaa.secureplayer.MainActivity;

/** Shows the chosen quality (such as "720p") on the quality badge. */
public final class IntValueTask implements Runnable {
    public final int height;
    public final int kind;
    public final MainActivity activity;

    public IntValueTask(int height, int kind, MainActivity activity) {
        this.height = height;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        View badge = activity.qualityBadge;
        if (badge == null) {
            Checks.throwUninitialized("qualityBadge");
            return;
        }
        // An unknown height (0) leaves the badge as it is.
        if (height > 0) {
            if (badge instanceof TextView) {
                ((TextView) badge).setText(height + "p");
            }
            badge.setVisibility(View.VISIBLE);
        }
    }
}
