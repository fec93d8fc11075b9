package unnamed;

import android.widget.PopupWindow;

/**
 * Holds the popup currently shown and the listener told when it closes.
 */
public final class PopupController {
    public PopupWindow popup;
    public PopupWindow.OnDismissListener onDismissListener;

    // Forgets the closed popup and notifies the listener.
    public void handleDismiss() {
        popup = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
