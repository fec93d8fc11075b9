/*
 * Static wrapper that returns the view group's getClipToPadding value.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {

    public static boolean getClipToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
