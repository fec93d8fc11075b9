// Stand-in for the library class androidx.core.widget.NestedScrollView.
package androidx.core.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A vertically scrolling frame holding one child.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // How far the child extends below the visible content area, or 0.
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int childSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
        return Math.max(0, childSize - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    // Animates vertically by dy, kept within the scroll range; the view does not scroll across.
    public void smoothScrollBy(int dx, int dy, boolean withNestedScrolling) {
        if (getChildCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(getScrollY() + dy, getScrollRange()));
        ObjectAnimator.ofInt(this, "scrollY", target).setDuration(250).start();
    }
}
