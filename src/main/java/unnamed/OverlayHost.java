package unnamed;

import android.view.ViewTreeObserver;

/**
 * A single overlay popup; its layout listener is registered on the anchor's tree observer while shown.
 */
public final class OverlayHost extends ViewHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public OverlayHost(ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }
}
