package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that hosts fragment views. When transitional, removed views may still be animating.
 */
public final class ContainerView extends FrameLayout {
    public boolean transitional;

    public ContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
