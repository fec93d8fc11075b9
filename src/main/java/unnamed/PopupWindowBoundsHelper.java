/*
 * Static pass-throughs that set a PopupWindow's epicenter bounds and whether it is clipped to the
 * screen.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowBoundsHelper {
    public static void setEpicenterBounds(PopupWindow window, Rect rect) {
        window.setEpicenterBounds(rect);
    }

    public static void setClippedToScreen(PopupWindow window, boolean clipped) {
        window.setIsClippedToScreen(clipped);
    }
}
