// Stand-in for androidx.media3 DefaultTimeBar: progress bar View keeping ad-group (marker) times.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.Arrays;

public class DefaultTimeBar extends View {
    private long[] adGroupTimesMs = new long[0];
    private boolean[] playedAdGroups = new boolean[0];
    private int adGroupCount;

    public DefaultTimeBar(Context context) { super(context); }
    public DefaultTimeBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {
        this.adGroupCount = adGroupCount;
        // Null arrays become empty here, though media3 rejects them for a nonzero count; a count
        // past an array's end pads zeros.
        this.adGroupTimesMs = adGroupTimesMs == null ? new long[0] : Arrays.copyOf(adGroupTimesMs, adGroupCount);
        this.playedAdGroups = playedAdGroups == null ? new boolean[0] : Arrays.copyOf(playedAdGroups, adGroupCount);
        invalidate();
    }

    public long[] getAdGroupTimesMs() { return adGroupTimesMs.clone(); }
    public boolean[] getPlayedAdGroups() { return playedAdGroups.clone(); }
    public int getAdGroupCount() { return adGroupCount; }
}
