// Stand-in for androidx.media3 PlayerView: FrameLayout holding a Player plus settings button and time bar children.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) { this(context, null); }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View settings = new View(context);
        settings.setId(R.id.exo_settings);
        addView(settings);
        DefaultTimeBar timeBar = new DefaultTimeBar(context);
        timeBar.setId(R.id.exo_progress);
        addView(timeBar);
    }

    /**
     * Only stores the player; media3 also hooks it to the video surface and the controls.
     */
    public void setPlayer(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
