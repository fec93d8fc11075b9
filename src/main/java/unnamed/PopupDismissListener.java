/*
 * Passes a PopupWindow dismissal on to the controller's handleDismiss, so the controller finds out
 * when its popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener
{
    public final PopupController target;

    public PopupDismissListener(PopupController target)
    {
        this.target = target;
    }

    @Override
    public final void onDismiss()
    {
        target.handleDismiss();
    }
}
