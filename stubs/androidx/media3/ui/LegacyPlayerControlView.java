// Stand-in for androidx.media3 LegacyPlayerControlView: control overlay with progress update and hide.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.media3.common.Player;

public class LegacyPlayerControlView extends FrameLayout {
    private Player player;
    private long shownPositionMs;

    public LegacyPlayerControlView(Context context) { super(context); }
    public LegacyPlayerControlView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPlayer(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
    public long getShownPositionMs() { return shownPositionMs; }

    public void show() { setVisibility(View.VISIBLE); }
    public void hide() { setVisibility(View.GONE); }
    public boolean isVisible() { return getVisibility() == View.VISIBLE; }

    /** Progress-update action: copies the player's position into the view. */
    public static void a(LegacyPlayerControlView view) {
        // Only the position is stored; media3's progress update also refreshes the time bar and
        // position text and reposts itself while playing.
        if (view.player != null) view.shownPositionMs = view.player.getCurrentPosition();
    }
}
