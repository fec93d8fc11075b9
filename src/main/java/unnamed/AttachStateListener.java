/*
 * Cleans up a global layout listener when a view leaves its window. The owner is treated as an
 * OverlayHost when type is 0 and as a PopupHost otherwise. Its stored tree observer is read and
 * may be replaced here. After the cleanup the listener unregisters itself from the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final ViewHolder owner;
    public final int type;

    /**
     * A type of 0 requires an OverlayHost owner, and any other value requires a PopupHost; a
     * mismatched owner fails with ClassCastException at detach time.
     */
    public AttachStateListener(ViewHolder viewHolder, int i) {
        this.type = i;
        this.owner = viewHolder;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        ViewHolder viewHolder = this.owner;
        switch (this.type) {
            case 0:
                OverlayHost overlayHost = (OverlayHost) viewHolder;
                ViewTreeObserver viewTreeObserver = overlayHost.treeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on use, so the view's
                    // current observer is stored first and the removal goes through it.
                    if (!viewTreeObserver.isAlive()) {
                        overlayHost.treeObserver = view.getViewTreeObserver();
                    }
                    overlayHost.treeObserver.removeGlobalOnLayoutListener(overlayHost.layoutListener);
                }
                // Unregistering here makes the cleanup run once per registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                PopupHost popupHost = (PopupHost) viewHolder;
                ViewTreeObserver viewTreeObserver2 = popupHost.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        popupHost.treeObserver = view.getViewTreeObserver();
                    }
                    popupHost.treeObserver.removeGlobalOnLayoutListener(popupHost.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
