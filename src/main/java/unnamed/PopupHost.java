package unnamed;

import android.view.ViewTreeObserver;

/**
 * A popup host that may stack several popups; its layout listener is registered on the anchor's tree observer while shown.
 */
public final class PopupHost extends ViewHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PopupHost(ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }
}
