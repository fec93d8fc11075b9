/*
 * Runnable that acts on a LegacyPlayerControlView when run. Kind 0 passes the view to the static
 * LegacyPlayerControlView.a, and any other kind calls hide() on it.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class ControlViewTask implements Runnable
{
    public final int kind;
    public final LegacyPlayerControlView view;

    public ControlViewTask(LegacyPlayerControlView view, int kind)
    {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run()
    {
        int i = kind;
        LegacyPlayerControlView view = this.view;
        // Only 0 gets its own branch; every other value, negatives included, falls through to
        // hide().
        switch (i)
        {
            case 0:
                LegacyPlayerControlView.a(view);
                break;

            default:
                view.hide();
                break;
        }
    }
}
