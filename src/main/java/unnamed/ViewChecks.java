/*
 * Reports whether a view is currently attached to a window.
 */
package unnamed;

import android.view.View;

public final class ViewChecks {
    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
